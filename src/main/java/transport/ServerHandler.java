/*
 * Callbacks a server handler supplies, including handling a session on an IoThread.
 */
package transport;

import zmq.io.SessionBase;

public interface ServerHandler {

  void onConnect();

  void onDisconnect();

  String getDescription();

  void handle(IoThread nioThread, SessionBase context);

  void onReset();

  void terminate();
}
