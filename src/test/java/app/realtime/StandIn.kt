package app.realtime

import app.connection.SocketSettings
import app.di2.IoDispatcherFactory
import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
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

/**
 * Drops the usage statistics an earlier test left in the in-memory Realm, which outlives each test's
 * app; a fresh install has none. Left there, the app sends them as it starts, before a sign-in: the
 * 401's registration without a login can then land after the sign-in and undo it. They go through
 * the app's own store, which (as at the app's start) also empties its cache.
 */
fun dropLeftStatistics() = runBlocking {
    RealmDatabaseFactory.get(RealmInstanceFactory.get(RuntimeEnvironment.getApplication()), IoDispatcherFactory.provideIoDispatcher())
        .clearStats("statistics")
}
