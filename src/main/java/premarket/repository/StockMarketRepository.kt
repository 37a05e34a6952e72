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

    // The names the screens use for the same calls.
    suspend fun getIndex(id: Int) = fetchIndex(id)
    suspend fun loadIndex(id: Int) = fetchIndex(id)
    suspend fun getUnderlying(id: Int) = fetchUnderlying(id)
    suspend fun getFund(id: Int) = fetchUnderlying(id)
    suspend fun fetchProduct(id: Int) = fetchUnderlying(id)
    suspend fun getChart(id: Int, interval: ChartInterval) = fetchChart(id, interval)
    suspend fun getChartData(id: Int, interval: ChartInterval) = fetchChart(id, interval)
    suspend fun loadChartData(id: Int, interval: ChartInterval) = fetchChart(id, interval)
    suspend fun getIndexChart(benchmarkIndex: Int, chartInterval: ChartInterval) = fetchChart(benchmarkIndex, chartInterval)
    suspend fun fetchIndexChart(id: Int, interval: ChartInterval) = fetchChart(id, interval)
    suspend fun fetchIndexes() = getIndexes()
    suspend fun indices(type: UnderlyingType) = getIndexes(type)
    suspend fun getIndices(type: UnderlyingType) = getIndexes(type)
    suspend fun candleSticks(type: UnderlyingType) = getCandleSticks(type)
    suspend fun candlesticks(type: UnderlyingType) = getCandleSticks(type)
    suspend fun fundsMode(type: UnderlyingType) = getMarketModeDetails(type)
}
