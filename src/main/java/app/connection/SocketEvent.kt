package app.connection

import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel

/** One message read from the real-time channel, by topic kind (see SocketTopic). */
sealed class SocketEvent {
    /** A live quote of one product (topic PRODUCT). */
    data class SocketUpdate(val productUpdate: ProductUpdateModel) : SocketEvent()

    /** A candlestick of one underlying (topic CANDLESTICK). */
    data class CandleStickUpdate(val candleStickUpdate: CandleStickUpdateModel) : SocketEvent()

    /** The market mode of ETFs or mutual funds (topic MODE). */
    data class FundsMarketModeUpdate(val fundsMarketMode: FundsMarketModeModel) : SocketEvent()
}
