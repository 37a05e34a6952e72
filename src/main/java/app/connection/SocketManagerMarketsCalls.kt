package app.connection

import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import kotlinx.coroutines.flow.Flow

/*
 * The names under which the markets screens' view models call SocketManager (beside those in
 * SocketManagerCalls.kt), each the operation it stands for.
 */

/** Batched live updates of the subscribed products (the index, crypto and FX lists). */
fun SocketManager.updatesFlow(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

fun SocketManager.pollFxRates(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

/** Subscribes to one product's live updates (the index, FX and crypto details). */
suspend fun SocketManager.shouldSubscribe(id: Int, topic: SocketTopic): Boolean = subscribeToProduct(id, topic)

/** The update a product event carries, under the names the markets view models read it by. */
val SocketEvent.SocketUpdate.data: ProductUpdateModel
    get() = productUpdate

val SocketEvent.SocketUpdate.model: ProductUpdateModel
    get() = productUpdate

val SocketEvent.SocketUpdate.update: ProductUpdateModel
    get() = productUpdate

/** Every live update, one at a time (the FX and crypto details). */
fun SocketManager.events(): Flow<SocketEvent> = observeUpdates()
