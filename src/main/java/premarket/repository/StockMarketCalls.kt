package premarket.repository

import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType

/*
 * The names under which the products screens' view models call StockMarketRepository, each the
 * operation it stands for.
 */

/** The underlyings (shares or funds) of a list, stored under that list. */
suspend fun StockMarketRepository.getUnderlyings(type: UnderlyingType): List<UnderlyingModel> = fetchList(type)

suspend fun StockMarketRepository.underlyings(type: UnderlyingType): List<UnderlyingModel> = fetchList(type)

suspend fun StockMarketRepository.getIndices(type: UnderlyingType): List<IndexModel> = getIndexes(type)

suspend fun StockMarketRepository.candlesticks(type: UnderlyingType): List<CandleStickModel> = getCandleSticks(type)

suspend fun StockMarketRepository.fundsMode(type: UnderlyingType): FundsMarketModeModel = getMarketModeDetails(type)

suspend fun StockMarketRepository.getUnderlying(id: Int): UnderlyingModel = fetchUnderlying(id)

suspend fun StockMarketRepository.fetchIndexChart(id: Int, interval: ChartInterval): ChartData = fetchChart(id, interval)
