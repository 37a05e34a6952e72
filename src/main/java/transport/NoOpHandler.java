/*
 * ServerHandler whose methods do nothing or return null, but whose constructor always throws
 * UnsupportedOperationException naming the runtime class, so no subclass instance can be created.
 */
package transport;

import zmq.io.SessionBase;

public abstract class NoOpHandler implements ServerHandler {
  public NoOpHandler() {
    throw new UnsupportedOperationException(getClass().getName() + " is not implemented");
  }

  @Override
  public void onConnect() {}

  @Override
  public void onDisconnect() {}

  @Override
  public String getDescription() {
    return null;
  }

  @Override
  public void handle(IoThread thread, SessionBase context) {}

  @Override
  public void onReset() {}

  @Override
  public void terminate() {}
}
