package app.connection

/**
 * Where the real-time channel is: a ZeroMQ endpoint, and how long one read waits for a frame before
 * it gives up (so the read loops of RealTimeRepository tick while the channel is quiet).
 */
class SocketSettings(val address: String, val readTimeoutMs: Int = READ_TIMEOUT_MS) {

    companion object {
        /** System property that overrides [DEFAULT_ADDRESS], e.g. tcp://127.0.0.1:5556. */
        const val ADDRESS_PROPERTY = "premarket.socket.address"

        /**
         * The tree carries no socket endpoint; the feed is taken to live on the REST host
         * (NetworkModule.createBaseUrl) at ZeroMQ's usual publisher port.
         */
        const val DEFAULT_ADDRESS = "tcp://api.service.example:5556"

        const val READ_TIMEOUT_MS = 100

        @JvmStatic
        fun fromProperties(): SocketSettings =
            SocketSettings(System.getProperty(ADDRESS_PROPERTY) ?: DEFAULT_ADDRESS)
    }
}
