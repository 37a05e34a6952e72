package transport;

import g7.y_2;

import java.io.Closeable;

public class IoThread extends y_2 implements y7.a_2, Closeable {

  private final y7.b_2.a_2 registration;
  private final y7.b_2 reactor;
  private final g7.h_2 transport;

  public IoThread(g7.f_2 threadFactory, int index) {
    super(threadFactory, index);
    // The reactor and transport share this name, for example "iothread-3".
    String name = "iothread-" + index;
    this.reactor = new y7.b_2(threadFactory, name);
    this.transport = new g7.h_2(threadFactory, name, index);
    // Registers the transport's channel with this thread as the handler and turns on input
    // polling, the same call that setPollIn uses.
    this.registration = reactor.g(transport.b(), this);
    reactor.q(registration);
  }

  @Override
  protected void Q0() {
    // Unregisters before t() so the reactor no longer dispatches to this thread.
    reactor.l(registration);
    reactor.t();
  }

  @Override
  public void close() {
    reactor.h();
    transport.close();
  }

  // Drains all pending commands without blocking.
  @Override
  public void j() {
    while (true) {
      g7.a_2 task = transport.I0(0L);
      if (task == null) {
        return;
      }
      task.a();
    }
  }

  public int getPendingCount() {
    return reactor.f();
  }

  public g7.h_2 getTransport() {
    return transport;
  }

  y7.b_2 getReactor() {
    return reactor;
  }

  public void wakeup() {
    reactor.s();
  }

  public void restart() {
    n1();
  }
}
