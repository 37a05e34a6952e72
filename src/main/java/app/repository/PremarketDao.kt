/*
 * Declares the local store's reads and writes: cached market data such as charts, indices,
 * underlyings, warrants, FX rates, cryptos, news and alerts, the live price updates applied to
 * stored items, and the statistics records kept until upload. The markets, news and crypto detail
 * view models reach it through extension functions under other names, and StatisticsManagerImpl
 * saves, reads and clears its statistics records through it. Nullable reads give null when nothing
 * is stored, and callers then report the load error without data.
 */
package app.repository

import app.search.SearchResult
import chart.ChartInterval
import com.obvevia.premarket.dataFlow.database.model.ProductModel
import com.obvevia.premarket.dataFlow.database.model.stat.NewsReadingsStatModel
import com.obvevia.premarket.dataFlow.database.model.stat.ProductsStatModel
import com.obvevia.premarket.dataFlow.database.model.stat.SessionsStatModel
import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.serverModels.AlertsModel
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CandleStickUpdateModel
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.NewsModel
import com.obvevia.premarket.models.serverModels.ProductUpdateModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.models.serverModels.WarrantModel

/**
 * The local store of the data layer, implemented by RealmProductRepository. deleteUnderlyingsByType alone
 * is not a suspend function. Several names say something other than what the method does; the
 * implementation's comments say what each one does.
 */
interface PremarketDao {

    suspend fun saveQuanoVanDetails(quanoVanDetailsModel: QuanoVanDetailsModel)

    /**
     * Returns the chart stored for a product id and an interval's key, or null; chart screens read
     * it when a network load fails.
     */
    suspend fun getProductByIdAndName(id: Int, period: String): ChartData?

    suspend fun clearAllProducts(): List<NewsReadingsStatModel>

    /**
     * Read by sendStatistics as whether any statistics record is stored; false skips the upload.
     */
    suspend fun loadAllProducts(): Boolean

    suspend fun findByName(name: String): List<SearchResult>

    /**
     * Called with the tag "statistics" after an upload request returns.
     */
    suspend fun clearStats(tag: String)

    suspend fun saveSessionsStat(sessionsStatModel: SessionsStatModel)

    suspend fun saveAllSessions(list: List<CryptoModel>)

    /**
     * Queues one product event; called under the statistics mutex.
     */
    suspend fun saveProductsStat(productsStatModel: ProductsStatModel)

    /**
     * Queues one news reading, with its length in whole seconds.
     */
    suspend fun saveNewsReadingsStat(newsReadingsStatModel: NewsReadingsStatModel)

    suspend fun getProductById(id: Int): DetailWarrModel?

    suspend fun saveWarrantDetails(detailWarrModel: DetailWarrModel)

    /**
     * Null collectionId and isTop, with isMostActive false, are also the defaults applied by
     * getWarrantsFiltered$default.
     */
    suspend fun getWarrantsFiltered(
        collectionId: Int? = null,
        isMostActive: Boolean = false,
        isTop: Boolean? = null
    ): List<WarrantModel>

    /**
     * Null underlyingId and false isRefresh are the defaults applied by saveWarrants$default.
     */
    suspend fun saveWarrants(list: List<WarrantModel>, underlyingId: Int? = null, isRefresh: Boolean = false)

    /**
     * Unlike the warrant overload, collectionId has no default and must be passed.
     */
    suspend fun saveWarrants(list: List<QuanoVanModel>, collectionId: Int?)

    fun deleteUnderlyingsByType(list: List<CandleStickModel>, underlyingType: UnderlyingType)

    suspend fun replaceUnderlyings(list: List<CandleStickUpdateModel>, underlyingType: UnderlyingType)

    suspend fun getUnderlyingsByType(underlyingType: UnderlyingType): List<CandleStickModel>

    suspend fun getUnderlyingsByTypes(list: List<UnderlyingModel>, underlyingType: UnderlyingType)

    suspend fun getIndexesByType(underlyingType: UnderlyingType): List<UnderlyingModel>

    suspend fun getUnderlyingById(id: Int)

    suspend fun saveUnderlying(underlyingModel: UnderlyingModel)

    /**
     * Returns the stored product-event records; each becomes a ProductsStat in an upload.
     */
    suspend fun clearAllUnderlyings(): List<ProductsStatModel>

    suspend fun saveAllUnderlyings(list: List<IndexModel>, underlyingType: UnderlyingType? = null)

    /**
     * Returns the stored session records, uploaded as sessionsStat.
     */
    suspend fun loadAllUnderlyings(): List<SessionsStatModel>

    /**
     * The markets list calls it with the null default.
     */
    suspend fun getUnderlyingIndexes(underlyingType: UnderlyingType? = null): List<IndexModel>

    suspend fun saveAllIndexes(list: List<ProductUpdateModel>)

    suspend fun saveIndex(indexModel: IndexModel)

    suspend fun getIndexById(id: Int): UnderlyingModel?

    suspend fun saveFx(fxModel: FxModel, fxType: FxType)

    suspend fun saveCrypto(cryptoModel: CryptoModel)

    suspend fun saveChart(id: Int, chartInterval: ChartInterval, chartData: ChartData)

    /**
     * Null when the crypto is not stored; the crypto detail then reports the load error without
     * product data and sets no watch state.
     */
    suspend fun getCryptoById(id: Int): CryptoModel?

    suspend fun getFxByIdAndType(id: Int, fxType: FxType): FxModel?

    suspend fun getFxRate(fxType: FxType, fxBaseCurrency: FxBaseCurrency): List<FxModel>

    suspend fun getFxRates(list: List<FxModel>, fxType: FxType, fxBaseCurrency: FxBaseCurrency)

    suspend fun clearAllFx(): List<CryptoModel>

    suspend fun insertProductUpdate(productUpdateModel: ProductUpdateModel)

    suspend fun refreshProductUpdate(productUpdateModel: ProductUpdateModel)

    suspend fun removeProductUpdate(productUpdateModel: ProductUpdateModel)

    suspend fun getProductsByType(id: Int, productType: ProductType, inWatchList: Boolean)

    suspend fun getPriceById(id: Int): IndexModel?

    suspend fun saveProductUpdate(productUpdateModel: ProductUpdateModel)

    suspend fun updateProductUpdate(productUpdateModel: ProductUpdateModel)

    suspend fun replaceProductUpdate(productUpdateModel: ProductUpdateModel)

    /**
     * Applies one live update to a stored index.
     */
    suspend fun updateIndex(productUpdateModel: ProductUpdateModel)

    suspend fun updateIndexes(list: List<ProductUpdateModel>)

    /**
     * Takes a list; the crypto detail wraps each socket update in a one-element list and stores it
     * before publishing it.
     */
    suspend fun updateCryptos(list: List<ProductUpdateModel>)

    /**
     * The FX detail likewise passes one update as a one-element list.
     */
    suspend fun updateFxs(list: List<ProductUpdateModel>)

    suspend fun saveWarrantUpdates(list: List<ProductUpdateModel>)

    /**
     * The news list reads it with collectionId null.
     */
    suspend fun getNewsById(collectionId: Int? = null): List<NewsModel>

    /**
     * Returns one stored news item by id, or null; the news detail turns null into
     * NoSuchElementException.
     */
    suspend fun deleteNewsById(id: Int): NewsModel?

    suspend fun saveNews(list: List<NewsModel>, collectionId: Int? = null)

    suspend fun saveAllProducts(list: List<ProductModel>)

    suspend fun saveAlerts(list: List<AlertsModel>)

    suspend fun clearAllWarrants(): List<AlertsModel>

    suspend fun getQuanoVanDetailsById(id: Int): QuanoVanDetailsModel?
}
