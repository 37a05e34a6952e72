/*
 * Pairs one Poller with one Mailbox. The constructor registers the mailbox's descriptor for reads
 * with this object as handler, so when commands arrive, inEvent processes them on the poller's
 * thread. wakeup starts the poller. restart sends a stop command, which JeroMQ delivers to
 * processStop, and that unregisters the mailbox and stops the poller. close destroys the poller
 * and closes the mailbox.
 */
package transport;

import zmq.ZObject;

import java.io.Closeable;

public class IoThread extends ZObject implements zmq.poll.IPollEvents, Closeable {

  private final zmq.poll.Poller.Handle registration;
  private final zmq.poll.Poller reactor;
  private final zmq.Mailbox transport;

  public IoThread(zmq.Ctx threadFactory, int index) {
    super(threadFactory, index);
    // The thread name includes the index, e.g. "iothread-2".
    String name = "iothread-" + index;
    this.reactor = new zmq.poll.Poller(threadFactory, name);
    this.transport = new zmq.Mailbox(threadFactory, name, index);
    this.registration = reactor.addHandle(transport.getFd(), this);
    reactor.setPollIn(registration);
  }

  @Override
  protected void processStop() {
    // Unregisters before stop() so the reactor no longer dispatches to this thread.
    reactor.removeHandle(registration);
    reactor.stop();
  }

  @Override
  public void close() throws java.io.IOException {
    reactor.destroy();
    transport.close();
  }

  // Drains all pending commands without blocking.
  @Override
  public void inEvent() {
    while (true) {
      // A zero timeout makes recv return null at once when the mailbox is empty, which ends the
      // loop.
      zmq.Command task = transport.recv(0L);
      if (task == null) {
        return;
      }
      task.process();
    }
  }

  public int getPendingCount() {
    // Reports the poller's load, not the number of queued commands.
    return reactor.getLoad();
  }

  public zmq.Mailbox getTransport() {
    return transport;
  }

  zmq.poll.Poller getReactor() {
    return reactor;
  }

  public void wakeup() {
    reactor.start();
  }

  public void restart() {
    sendStop();
  }
}
