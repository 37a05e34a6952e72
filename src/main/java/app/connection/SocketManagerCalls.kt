package app.connection

import com.obvevia.premarket.models.ProductType
import kotlinx.coroutines.flow.Flow

/*
 * The names under which the view models call SocketManager, each the one operation it stands for:
 * subscriptions by product id(s) or product type, the stream of single updates, and the stream
 * batched every UPDATE_BATCH_INTERVAL_MS.
 */

/** How often the batched update streams deliver, in ms. */
const val UPDATE_BATCH_INTERVAL_MS = 500L

suspend fun SocketManager.subscribe(ids: List<Int>, topic: SocketTopic): Boolean = subscribeToTopics(ids, topic)

suspend fun SocketManager.subscribe(id: Int, topic: SocketTopic): Boolean = subscribeToProduct(id, topic)

suspend fun SocketManager.subscribeToTopic(id: Int, topic: SocketTopic): Boolean = subscribeToProduct(id, topic)

suspend fun SocketManager.subscribeMode(type: ProductType, topic: SocketTopic): Boolean = subscribeToTopic(type, topic)

fun SocketManager.throttledUpdates(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

fun SocketManager.updates(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

fun SocketManager.pollEvents(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

suspend fun SocketManager.unsubscribe(ids: List<Int>, topic: SocketTopic) = unsubscribeFromTopics(ids, topic)

fun SocketManager.observeEvents(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

fun SocketManager.socketUpdates(): Flow<SocketEvent> = observeUpdates()

val SocketManager.socketEvents: Flow<SocketEvent>
    get() = observeUpdates()

val SocketManager.events: Flow<SocketEvent>
    get() = observeUpdates()

/** The update an event carries, under the name the view models read it by. */
val SocketEvent.SocketUpdate.payload: com.obvevia.premarket.models.serverModels.ProductUpdateModel
    get() = productUpdate

val SocketEvent.CandleStickUpdate.payload: com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
    get() = candleStickUpdate

val SocketEvent.FundsMarketModeUpdate.payload: com.obvevia.premarket.models.serverModels.FundsMarketModeModel
    get() = fundsMarketMode
