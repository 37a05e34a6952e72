/*
 * Connects a message connection to coroutine flows. The subscribe methods build topic strings from
 * product ids or product types and pass them to the connection manager. Two reading loops pull
 * frames from the manager: each reads a topic frame, and parseUpdate reads the frame after it as a
 * JSON body and turns it into a SocketEvent. observeUpdates emits events one at a time, while
 * batchUpdates groups them into timed lists, and both run on the injected dispatcher until the
 * collector cancels.
 */
package app.connection

import logging.ErrorLogger
import com.google.gson.Gson
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import java.nio.channels.ClosedSelectorException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.yield

class RealTimeRepository(
    private val zeroMQHandler: ConnectionManager,
    private val gson: Gson,
    private val defaultDispatcher: CoroutineDispatcher,
) : SocketManager {
    /**
     * The session is cleared only when the manager reports a live connection; otherwise the call
     * does nothing.
     */
    override suspend fun reconnectIfNeeded() {
        if (zeroMQHandler.isConnected()) {
            zeroMQHandler.clearSession()
        }
    }

    override suspend fun subscribeToProduct(productId: Int, topic: SocketTopic): Boolean {
        // The id is padded with zeros to six digits after the prefix, so id 42 becomes prefix +
        // "000042"; ids above 999999 keep all their digits.
        val symbol = String.format("%s%06d", topic.prefix(), productId)
        val subscribed = zeroMQHandler.containsAny(listOf(symbol))
        if (subscribed) {
            // The log line is written only when containsAny returns true, and that same result is
            // returned to the caller.
            ErrorLogger.log("subscribeToTopics $symbol")
        }
        return subscribed
    }

    override suspend fun subscribeToTopics(ids: List<Int>, topic: SocketTopic): Boolean {
        // Every id uses the same six-digit format as subscribeToProduct, and unsubscribeFromTopics
        // builds the strings the same way.
        val subs = ids.map { String.format("%s%06d", topic.prefix(), it) }
        val subscribed = zeroMQHandler.containsAny(subs)
        if (subscribed) {
            ErrorLogger.log("subscribeToTopics $subs")
        }
        return subscribed
    }

    override suspend fun subscribeToTopic(type: ProductType, topic: SocketTopic): Boolean {
        // Only ETF and mutual fund types map to a topic suffix; any other type throws before the
        // manager is called.
        val convertedType = when (type) {
            ProductType.ETF -> "etf"
            ProductType.MUTUAL_FUNDS -> "mutualfunds"
            else -> throw IllegalStateException("invalid type $type")
        }

        val subs = topic.prefix() + convertedType
        val subscribed = zeroMQHandler.containsAny(listOf(subs))
        if (subscribed) {
            ErrorLogger.log("subscribeToTopic $subs")
        }
        return subscribed
    }

    override suspend fun unsubscribeFromTopics(ids: List<Int>, topic: SocketTopic) {
        val subs = ids.map { String.format("%s%06d", topic.prefix(), it) }
        zeroMQHandler.removeAll(subs)
    }

    /**
     * The loop never ends by itself: any exception other than cancellation is caught,
     * ClosedSelectorException without logging and the rest logged, and the next read begins.
     * conflate keeps only the newest event when the collector falls behind.
     */
    override fun observeUpdates(): Flow<SocketEvent> = flow {
        while (true) {
            try {
                val topic = zeroMQHandler.readStatus()
                if (!topic.isNullOrEmpty()) {
                    val update = parseUpdate(topic)
                    if (update != null) {
                        emit(update)
                    }
                }
                // Yielding on every pass, including empty reads, lets cancellation be noticed and
                // lets other coroutines on the dispatcher run.
                yield()
            } catch (e: Exception) {
                if (e is CancellationException) throw e // make sure to rethrow CancellationException
                if (e !is ClosedSelectorException) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }
        .conflate()
        .flowOn(defaultDispatcher)


    override fun batchUpdates(interval: Long): Flow<List<SocketEvent>> {
        // A non-positive interval fails at once with IllegalArgumentException, before any flow is
        // built.
        require(interval > 0)
        return flow {
            var tick = System.currentTimeMillis()
            val updates = ArrayList<SocketEvent>(64)
            while (true) {
                try {
                    val topic = zeroMQHandler.readStatus()
                    // a received update waits up to twice the interval before the batch is sent
                    val threshold = if (!topic.isNullOrEmpty()) {
                        val update = parseUpdate(topic)
                        if (update != null) {
                            updates.add(update)
                        }
                        // With interval 100, a pass that read a topic needs 200 ms since the last
                        // batch, while a pass with no topic needs only 100 ms.
                        interval * 2
                    } else {
                        interval
                    }

                    // tick starts when collection begins and is reset after each emission, so the
                    // elapsed time is measured from the previous batch.
                    val diff = System.currentTimeMillis() - tick
                    // A batch is sent only when at least one event is waiting, so an empty list is
                    // never emitted.
                    if (updates.isNotEmpty() && diff >= threshold) {
                        // A copy is emitted because updates is cleared right after, while the
                        // emitted list may still wait in the buffer.
                        emit(updates.toList())
                        updates.clear()
                        tick = System.currentTimeMillis()
                    } else {
                        yield()
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e // make sure to rethrow CancellationException
                    if (e !is ClosedSelectorException) {
                        ErrorLogger.logException(e)
                    }
                }
            }
        }
            .buffer() // buffer so that collector and producer are decoupled
            .flowOn(defaultDispatcher)
    }

    /**
     * Reads one more frame after the topic as that topic's payload. Branches are tried in order,
     * and the first prefix found anywhere in the topic wins. An empty payload returns null and the
     * topic is dropped, and unknown topics are logged and return null. Gson parse errors reach the
     * calling loop's catch.
     */
    private suspend fun parseUpdate(topic: String): SocketEvent? {
        return when {
            topic.contains(SocketTopic.PRODUCT.prefix()) -> {
                val contents = zeroMQHandler.readStatus()
                if (!contents.isNullOrEmpty()) {
                    val snapShot = gson.fromJson(contents, ProductUpdateModel::class.java)
                    SocketEvent.SocketUpdate(snapShot)
                } else {
                    null
                }
            }

            topic.contains(SocketTopic.CANDLESTICK.prefix()) -> {
                val contents = zeroMQHandler.readStatus()
                if (!contents.isNullOrEmpty()) {
                    val candlestick =
                        gson.fromJson(contents, CandleStickUpdateModel::class.java)
                    SocketEvent.CandleStickUpdate(candlestick)
                } else {
                    null
                }
            }

            topic.contains(SocketTopic.MODE.prefix()) -> {
                val contents = zeroMQHandler.readStatus()
                if (!contents.isNullOrEmpty()) {
                    val mode = gson.fromJson(contents, FundsMarketModeModel::class.java)
                    return SocketEvent.FundsMarketModeUpdate(mode)
                } else {
                    null
                }
            }

            else -> {
                ErrorLogger.logError("invalid real-time data $topic")
                null
            }
        }
    }

    companion object
}
