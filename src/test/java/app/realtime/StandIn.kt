package app.realtime

import app.connection.SocketSettings
import java.net.ServerSocket
import stub.server.Main

/**
 * The stand-in server (a quote step every [tickMs] ms) on free ports, or on the given ones, with the
 * app's settings (REST base URL, feed address) pointed at it until [close].
 */
class StandIn(tickMs: Long, port: Int = 0, val zmqPort: Int = ServerSocket(0).use { it.localPort }) : AutoCloseable {
    val server: Main = Main.start(port, zmqPort, tickMs)
    val httpPort get() = server.httpPort

    init {
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:$httpPort/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    override fun close() {
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
        server.close()
    }
}
