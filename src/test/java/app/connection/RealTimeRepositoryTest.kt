/*
 * Starts a server on a free local port, points SocketSettings at it through a system property, and
 * builds the socket manager as the DI graph builds it; each test then subscribes and reads live
 * updates from it. Teardown closes in the reverse order: the manager's connection, the shared
 * ZeroMQ context, the server, and last the property, so later tests do not pick up this address.
 */
package app.connection

import app.di2.ConcurrencyLimiterFactory
import app.di2.DefaultDispatcherFactory
import app.di2.GsonFactory
import app.di2.NetworkModule
import app.di2.ZeroMqRepositoryFactory
import java.net.ServerSocket
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zeromq.ZContext
import stub.server.Main

/** Live quotes published by the stand-in server reach the app through RealTimeRepository. */
@RunWith(RobolectricTestRunner::class)
class RealTimeRepositoryTest {

    private lateinit var server: Main
    private lateinit var socketClient: ZContext
    private lateinit var socketManager: SocketManager

    @Before
    fun setUp() {
        // The OS picks a free port and use closes the socket at once, so the server can bind that
        // port.
        val port = ServerSocket(0).use { it.localPort }
        server = Main.start(0, port, 10)
        // Must be set before SocketSettings.fromProperties reads it below.
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$port")
        // Built as the DI graph builds it: one shared ZeroMQ context, a connection per manager.
        val module = NetworkModule()
        socketClient = ConcurrencyLimiterFactory.get(module)
        val connection = ConnectionManager(socketClient, SocketSettings.fromProperties())
        socketManager = ZeroMqRepositoryFactory.get(
            module, connection, GsonFactory.get(module), DefaultDispatcherFactory.provideDefaultDispatcher()
        )
    }

    @After
    fun tearDown() {
        runBlocking { socketManager.closeConnection() }
        socketClient.close()
        server.close()
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
    }

    @Test
    fun subscribedProductUpdateArrives() = runBlocking {
        assertTrue(socketManager.subscribeToProduct(100001, SocketTopic.PRODUCT))

        // The timeout turns a missing update into a failure instead of a hung test.
        val event = withTimeout(10_000) {
            socketManager.observeUpdates().filterIsInstance<SocketEvent.SocketUpdate>().first()
        }

        assertEquals(100001, event.productUpdate.id)
        assertTrue(event.productUpdate.lastTraded!! > 0)
    }

    @Test
    fun unsubscribedProductUpdatesStop() = runBlocking {
        socketManager.subscribeToTopics(listOf(100001, 100002), SocketTopic.PRODUCT)
        // Batches are flattened back into single events in their order.
        val updates = socketManager.batchUpdates(20)
            .flatMapConcat { it.asFlow() }
            .filterIsInstance<SocketEvent.SocketUpdate>()
        // Waiting for an update of 100002 shows both subscriptions are live before one is dropped.
        withTimeout(10_000) { updates.first { it.productUpdate.id == 100002 } }

        socketManager.unsubscribeFromTopics(listOf(100002), SocketTopic.PRODUCT)
        // The server steps every product in turn, so between the next two updates of 100001,
        // 100002 has had its turn; updates already on the way before that are not counted.
        var seen = 0
        val ids = withTimeout(10_000) {
            // The increment runs only for 100001, since the || stops at the first true part; for
            // updates 100002, 100001, 100001 the list is [100002, 100001], ending before the
            // second 100001.
            updates.takeWhile { it.productUpdate.id != 100001 || ++seen < 2 }.toList()
        }.map { it.productUpdate.id }

        // Dropping what comes before the first 100001 discards the updates that were already on
        // the way; the rest must hold at least that 100001 and no 100002.
        val afterwards = ids.dropWhile { it != 100001 }
        // The message shows the whole id sequence when the assertion fails.
        assertTrue(ids.toString(), afterwards.isNotEmpty())
        assertFalse(ids.toString(), afterwards.contains(100002))
    }
}
