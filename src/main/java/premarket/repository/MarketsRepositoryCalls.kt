package premarket.repository

import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.serverModels.IndexModel

/*
 * The names under which the markets screens' view models call the repositories, each the operation
 * it stands for.
 */

/** One index with its current values (the index performance header). */
suspend fun StockMarketRepository.loadIndex(id: Int): IndexModel = fetchIndex(id)

/** The chart of a product for one interval; the repository also keeps it in the local store. */
suspend fun StockMarketRepository.loadChartData(id: Int, interval: ChartInterval): ChartData = fetchChart(id, interval)
