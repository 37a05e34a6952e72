package app.connection

/**
 * The kinds of real-time topic. A topic is the prefix followed by a six-digit product id (PRODUCT,
 * CANDLESTICK) or by a fund type name (MODE: "etf", "mutualfunds"); see RealTimeRepository.
 */
enum class SocketTopic(private val prefix: String) {
    PRODUCT("P"),
    CANDLESTICK("C"),
    MODE("M");

    fun prefix(): String = prefix
}
