/*
 * Fetches market data from the API and returns it unchanged, in most methods after handing it to
 * the DAO. The API call is usually chosen by a when over UnderlyingType, where a nullable type
 * falls back to a default endpoint. fetchRemoteByType and getMarketModeDetails only call the API
 * and throw IllegalStateException for non-fund types. pathName turns a type into the path segment
 * used by getCandleSticks and getMarketModeDetails.
 */
package premarket.repository

import chart.ChartInterval
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import app.repository.PremarketDao
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import app.api.ApiService

class MarketDataRepositoryImpl(
    private val api: ApiService,
    private val database: PremarketDao,
) : StockMarketRepository {

    override suspend fun fetchIndex(id: Int): IndexModel {
        // also hands the model to the DAO and then returns it, so an exception while saving means
        // no result reaches the caller.
        return api.getIndex(id).also {
            database.saveIndex(it)
        }
    }

    override suspend fun fetchUnderlying(id: Int): UnderlyingModel {
        return api.getUnderlying(id).also {
            database.saveUnderlying(it)
        }
    }

    override suspend fun fetchList(type: UnderlyingType): List<UnderlyingModel> {
        // With a non-null enum this when is exhaustive without else, so a new UnderlyingType
        // constant will not compile until it is mapped here.
        val responce = when (type) {
            UnderlyingType.ETF -> api.getEtfList()
            UnderlyingType.MUTUAL_FUNDS -> api.getMutualFundList()
            UnderlyingType.SMI -> api.getSmiList()
            UnderlyingType.MIDCAP -> api.getMidcapList()
        }
        database.getUnderlyingsByTypes(responce, type)
        return responce
    }

    override suspend fun fetchListAndCache(type: UnderlyingType?): List<UnderlyingModel> {
        // A null type, or any type not listed, falls to the default cache list.
        val responce = when (type) {
            UnderlyingType.ETF -> api.getEtfCacheList()
            UnderlyingType.MUTUAL_FUNDS -> api.getMutualFundCacheList()
            UnderlyingType.SMI -> api.getSmiCacheList()
            UnderlyingType.MIDCAP -> api.getMidcapCacheList()
            else -> api.getDefaultCacheList()
        }
        // For a null type the list is returned without reaching the DAO.
        type?.let { database.getUnderlyingsByTypes(responce, it) }
        return responce
    }

    override suspend fun fetchListAndSync(type: UnderlyingType?): List<UnderlyingModel> {
        // Only SMI and MIDCAP have their own sync endpoint, so ETF, MUTUAL_FUNDS and null all get
        // the default sync list.
        val responce = when (type) {
            UnderlyingType.SMI -> api.getSmiSyncList()
            UnderlyingType.MIDCAP -> api.getMidcapSyncList()
            else -> api.getDefaultSyncList()
        }
        // The type is passed even when null, unlike fetchListAndCache.
        database.saveUnderlyingsByType(responce, type)
        return responce
    }

    override suspend fun fetchRemoteByType(type: UnderlyingType): List<UnderlyingModel> {
        // Only ETF and MUTUAL_FUNDS have remote lists, and any other type throws
        // IllegalStateException via error.
        return when (type) {
            UnderlyingType.ETF -> api.getRemoteEtfList()
            UnderlyingType.MUTUAL_FUNDS -> api.getRemoteMutualFundList()
            else -> error("Invalid type - $type for request")
        }
    }

    override suspend fun fetchModel(id: Int): UnderlyingModel {
        return api.getUnderlyingDetails(id).also {
            database.saveUnderlying(it)
        }
    }

    override suspend fun fetchChart(id: Int, interval: ChartInterval): ChartData {
        // The API gets the string form, while the DAO is keyed by the ChartInterval itself.
        val intervalString = interval.toQueryParam()
        return api.getChartData(id, intervalString).also {
            database.saveChart(id, interval, it)
        }
    }

    override suspend fun getIndexes(type: UnderlyingType?): List<IndexModel> {
        // ETF, MUTUAL_FUNDS and a null type all pass a null path.
        val path = when (type) {
            UnderlyingType.SMI -> "smi"
            UnderlyingType.MIDCAP -> "midcap"
            else -> null
        }
        // Merged into the stored indexes with the type's flag set (a null type sets none).
        return api.getIndexes(path).also { database.saveAllUnderlyings(it, type) }
    }

    override suspend fun getCandleSticks(type: UnderlyingType, sortByChange: Boolean): List<CandleStickModel> {
        // The sort argument is "change" when sortByChange is true and null otherwise.
        val list = api.getCandleSticks(type.pathName(), if (sortByChange) "change" else null)
        // Replaces the stored candlesticks of this type.
        database.deleteUnderlyingsByType(list, type)
        return list
    }

    override suspend fun getMarketModeDetails(type: UnderlyingType): FundsMarketModeModel {
        // Only the fund markets have a trading mode.
        return when (type) {
            UnderlyingType.ETF, UnderlyingType.MUTUAL_FUNDS -> api.getMarketMode(type.pathName())
            else -> error("Invalid type - $type for request")
        }
    }

    /**
     * Exhaustive, so each type has a segment, for example MUTUAL_FUNDS gives "mutualfunds".
     */
    private fun UnderlyingType.pathName(): String = when (this) {
        UnderlyingType.SMI -> "smi"
        UnderlyingType.MIDCAP -> "midcap"
        UnderlyingType.ETF -> "etf"
        UnderlyingType.MUTUAL_FUNDS -> "mutualfunds"
    }

}
