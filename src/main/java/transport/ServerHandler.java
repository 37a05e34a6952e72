package transport;

import transport.i_2;

/**
 * Event callbacks. handle receives the IoThread it runs with and a context.
 */
public interface ServerHandler {

  void onConnect();

  void onDisconnect();

  String getDescription();

  void handle(IoThread nioThread, i_2 context);

  void onReset();

  void terminate();
}
