package premarket.repository

import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType

/** Indices, underlyings (shares and funds), their charts, candlesticks and the funds' market mode. */
interface StockMarketRepository {
    suspend fun fetchIndex(id: Int): IndexModel
    suspend fun fetchUnderlying(id: Int): UnderlyingModel
    suspend fun fetchList(type: UnderlyingType): List<UnderlyingModel>
    suspend fun fetchListAndCache(type: UnderlyingType?): List<UnderlyingModel>
    suspend fun fetchListAndSync(type: UnderlyingType?): List<UnderlyingModel>
    suspend fun fetchRemoteByType(type: UnderlyingType): List<UnderlyingModel>
    suspend fun fetchModel(id: Int): UnderlyingModel
    suspend fun fetchChart(id: Int, interval: ChartInterval): ChartData

    /** The indices of an underlying group (SMI, midcap); all indices for another or no type. */
    suspend fun getIndexes(type: UnderlyingType? = null): List<IndexModel>

    /** The day's candlesticks of a group, sorted by price change when sortByChange is set. */
    suspend fun getCandleSticks(type: UnderlyingType, sortByChange: Boolean = false): List<CandleStickModel>

    /** The current trading mode of the ETF or mutual-fund market and when it ends. */
    suspend fun getMarketModeDetails(type: UnderlyingType): FundsMarketModeModel
}
