package app.connection

import kotlinx.coroutines.delay
import org.zeromq.SocketType
import org.zeromq.ZContext
import org.zeromq.ZMQ

/**
 * The ZeroMQ SUB socket of the real-time channel, on the shared [socketClient] context. The socket
 * is opened by the first subscription and closed by [clearSession]. A ZeroMQ socket must not be used
 * by two threads at once, so every use of it holds this object's lock; a read holds it for at most
 * [SocketSettings.readTimeoutMs].
 */
class ConnectionManager(
    private val socketClient: ZContext,
    private val settings: SocketSettings,
) {
    private var socket: ZMQ.Socket? = null
    private val topics = LinkedHashSet<String>()

    @Synchronized
    fun isConnected(): Boolean = socket != null

    /** Closes the socket and forgets its subscriptions. */
    @Synchronized
    fun clearSession() {
        socket?.close()
        socket = null
        topics.clear()
    }

    /**
     * Subscribes the topics not yet subscribed, connecting first if needed; true if any of the
     * topics is subscribed afterwards (false for an empty list).
     */
    @Synchronized
    fun containsAny(topics: List<String>): Boolean {
        val socket = connect()
        var subscribed = false
        for (topic in topics) {
            if (topic in this.topics || socket.subscribe(topic) && this.topics.add(topic)) {
                subscribed = true
            }
        }
        return subscribed
    }

    @Synchronized
    fun removeAll(topics: List<String>) {
        val socket = socket ?: return
        for (topic in topics) {
            if (this.topics.remove(topic)) {
                socket.unsubscribe(topic)
            }
        }
    }

    /**
     * Reads the next frame as text: a topic, or the content that follows it. Null when nothing
     * arrived within the read timeout, or, while not connected, after waiting that long.
     */
    suspend fun readStatus(): String? {
        val frame = read()
        if (frame == null && !isConnected()) {
            delay(settings.readTimeoutMs.toLong())
        }
        return frame
    }

    @Synchronized
    private fun read(): String? = socket?.recvStr()

    private fun connect(): ZMQ.Socket = socket ?: socketClient.createSocket(SocketType.SUB).also {
        it.setLinger(0)
        it.setReceiveTimeOut(settings.readTimeoutMs)
        it.connect(settings.address)
        socket = it
    }
}
