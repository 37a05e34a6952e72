package app.connection

import kotlinx.coroutines.flow.Flow

/*
 * The names under which the markets screens' view models call SocketManager (beside those in
 * SocketManagerCalls.kt), each the operation it stands for.
 */

/** Batched live updates of the subscribed products (the index, crypto and FX lists). */
fun SocketManager.updatesFlow(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)

fun SocketManager.pollFxRates(): Flow<List<SocketEvent>> = batchUpdates(UPDATE_BATCH_INTERVAL_MS)
