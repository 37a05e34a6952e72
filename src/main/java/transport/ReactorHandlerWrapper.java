package transport;

import java.nio.channels.SelectableChannel;

/**
 * Registers itself rather than the delegate with the IoThread's reactor. Reactor events therefore
 * arrive here and are forwarded to the delegate.
 */
public class ReactorHandlerWrapper implements y7.a_2 {

  private final y7.a_2 delegate;
  private final y7.b_2 reactor;
  private boolean flag;

  public ReactorHandlerWrapper(IoThread nioEventLoopThread, y7.a_2 handler) {
    this.delegate = handler;
    // The reactor is captured once, so this wrapper stays tied to that thread's reactor.
    this.reactor = nioEventLoopThread.getReactor();
  }

  public final y7.b_2.a_2 register(SelectableChannel sc) {
    return reactor.g(sc, this);
  }

  @Override
  public final void b() {
    delegate.b();
  }

  public final void scheduleTimeout(long ms, int id) {
    reactor.a(ms, this, id);
  }

  public final void cancelInterest(int interest) {
    reactor.c(this, interest);
  }

  public final void markFlag() {
    flag = true;
  }

  @Override
  public final void f() {
    delegate.f();
  }

  public final void removeHandle(y7.b_2.a_2 key) {
    reactor.l(key);
  }

  public final void resetPollIn(y7.b_2.a_2 key) {
    reactor.m(key);
  }

  public final void resetPollOut(y7.b_2.a_2 key) {
    reactor.n(key);
  }

  @Override
  public final void j() {
    delegate.j();
  }

  public final void setPollAccept(y7.b_2.a_2 key) {
    reactor.o(key);
  }

  public final void setPollConnect(y7.b_2.a_2 key) {
    reactor.p(key);
  }

  public final void setPollIn(y7.b_2.a_2 key) {
    reactor.q(key);
  }

  @Override
  public final void n(int interestSet) {
    delegate.n(interestSet);
  }

  public final void setPollOut(y7.b_2.a_2 key) {
    reactor.r(key);
  }

  public final void clearFlag() {
    flag = false;
  }

  @Override
  public final void s() {
    delegate.s();
  }

  @Override
  public String toString() {
    // Shows the delegate, so logs name the wrapped handler.
    return String.valueOf(delegate);
  }
}
