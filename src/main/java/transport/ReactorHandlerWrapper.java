/*
 * Sits between an IoThread's poller and another IPollEvents handler. It registers channels and
 * timers on that poller with itself as the handler, and forwards each accept, connect, in, out and
 * timer callback unchanged to the wrapped delegate. The other methods pass handle interest changes
 * straight to the poller. The wrapper has to be registered before the delegate receives events.
 */
package transport;

import java.nio.channels.SelectableChannel;

public class ReactorHandlerWrapper implements zmq.poll.IPollEvents {

  private final zmq.poll.IPollEvents delegate;
  private final zmq.poll.Poller reactor;
  private boolean flag;

  public ReactorHandlerWrapper(IoThread nioEventLoopThread, zmq.poll.IPollEvents handler) {
    this.delegate = handler;
    // Uses the package-private getReactor, so the wrapper shares the IoThread's poller.
    this.reactor = nioEventLoopThread.getReactor();
  }

  public final zmq.poll.Poller.Handle register(SelectableChannel sc) {
    return reactor.addHandle(sc, this);
  }

  @Override
  public final void acceptEvent() {
    delegate.acceptEvent();
  }

  public final void scheduleTimeout(long ms, int id) {
    // The id is handed back through timerEvent when the timer fires.
    reactor.addTimer(ms, this, id);
  }

  public final void cancelInterest(int interest) {
    // The value must match an id given to scheduleTimeout, since the poller looks up timers by
    // this handler and id.
    reactor.cancelTimer(this, interest);
  }

  public final void markFlag() {
    flag = true;
  }

  @Override
  public final void connectEvent() {
    delegate.connectEvent();
  }

  public final void removeHandle(zmq.poll.Poller.Handle key) {
    reactor.removeHandle(key);
  }

  public final void resetPollIn(zmq.poll.Poller.Handle key) {
    reactor.resetPollIn(key);
  }

  public final void resetPollOut(zmq.poll.Poller.Handle key) {
    reactor.resetPollOut(key);
  }

  @Override
  public final void inEvent() {
    delegate.inEvent();
  }

  public final void setPollAccept(zmq.poll.Poller.Handle key) {
    reactor.setPollAccept(key);
  }

  public final void setPollConnect(zmq.poll.Poller.Handle key) {
    reactor.setPollConnect(key);
  }

  public final void setPollIn(zmq.poll.Poller.Handle key) {
    reactor.setPollIn(key);
  }

  @Override
  public final void timerEvent(int interestSet) {
    delegate.timerEvent(interestSet);
  }

  public final void setPollOut(zmq.poll.Poller.Handle key) {
    reactor.setPollOut(key);
  }

  public final void clearFlag() {
    flag = false;
  }

  @Override
  public final void outEvent() {
    delegate.outEvent();
  }

  @Override
  public String toString() {
    // Shows the delegate, or "null" when there is none.
    return String.valueOf(delegate);
  }
}
