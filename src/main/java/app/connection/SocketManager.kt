package app.connection

import com.obvevia.premarket.models.ProductType
import kotlinx.coroutines.flow.Flow

/**
 * Real-time subscriptions. The subscribe calls return true when the topics were subscribed;
 * updates of the subscribed topics arrive through observeUpdates (newest only) or batchUpdates.
 */
interface SocketManager {
    /** Ends the current session when connected, so that the next subscription connects afresh. */
    suspend fun reconnectIfNeeded()

    suspend fun subscribeToProduct(productId: Int, topic: SocketTopic): Boolean

    suspend fun subscribeToTopics(ids: List<Int>, topic: SocketTopic): Boolean

    suspend fun subscribeToTopic(type: ProductType, topic: SocketTopic): Boolean

    suspend fun unsubscribeFromTopics(ids: List<Int>, topic: SocketTopic)

    fun observeUpdates(): Flow<SocketEvent>

    fun batchUpdates(interval: Long): Flow<List<SocketEvent>>

    /** Closes the connection and drops its subscriptions: the same step as reconnectIfNeeded. */
    suspend fun closeConnection() = reconnectIfNeeded()
}
