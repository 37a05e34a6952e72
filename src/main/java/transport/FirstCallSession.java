package transport;

import zmq.Options;

public class FirstCallSession extends zmq.io.SessionBase {

  /**
   * True until the first pullMsg call. reset sets it again, so each reset returns the preset message
   * once more.
   */
  boolean first = true;

  public FirstCallSession(zmq.io.IOThread nioThread, boolean qa, zmq.SocketBase config, Options handler, zmq.io.net.Address context) {
    super(nioThread, qa, config, handler, context);
  }

  // The first message pulled after creation or reset is the preset one.
  @Override
  protected zmq.Msg pullMsg() {
    if (first) {
      first = false;
      return options.helloMsg;
    }
    return super.pullMsg();
  }

  @Override
  protected void reset() {
    super.reset();
    first = true;
  }
}
