/*
 * Declares the authenticated REST calls as a Retrofit interface: each suspend method is one HTTP
 * request, built from its annotations and parameters. A call suspends until the answer arrives and
 * returns the converted body. On an error status it throws instead, except fetchPromotionInfo,
 * which hands back the whole Response. A nullable query parameter passed as null is left out of
 * the URL, so the null defaults send an unfiltered request. Methods with no declared return type
 * read nothing from the answer body. The interface holds no state, so its methods may be called in
 * any order.
 */
package app.api

import com.obvevia.premarket.models.ChartData
import com.obvevia.premarket.models.DetailWarrModel
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.AlertItemModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.models.serverModels.AlertsModel
import com.obvevia.premarket.models.serverModels.CandleStickModel
import com.obvevia.premarket.models.serverModels.CryptoModel
import com.obvevia.premarket.models.serverModels.ExtremeWarrantModel
import com.obvevia.premarket.models.serverModels.FundsMarketModeModel
import com.obvevia.premarket.models.serverModels.FxModel
import com.obvevia.premarket.models.serverModels.IndexModel
import com.obvevia.premarket.models.serverModels.NewsModel
import com.obvevia.premarket.models.serverModels.ProductsListModel
import com.obvevia.premarket.models.serverModels.PromotionInfoModel
import com.obvevia.premarket.models.serverModels.QuanoVanFilterParametersModel
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import com.obvevia.premarket.models.serverModels.UnderlyingModel
import com.obvevia.premarket.models.serverModels.UserInfoModel
import com.obvevia.premarket.models.serverModels.WarrantModel
import com.obvevia.premarket.models.serverModels.WatchlistInfoModel
import com.obvevia.premarket.models.serverModels.stats.StatsCollection
import premarket.repository.FilterOptionsModel
import premarket.repository.WarrantInfoModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST calls that need the bearer token (the authenticated client). Paths are
 * relative to the base URL of NetworkModule.createBaseUrl. Writes without a result answer 204.
 */
interface ApiService {

    // Products, watch list, user, promotion

    @GET("api/products")
    suspend fun getProductsList(): ProductsListModel

    @GET("api/watchlist")
    suspend fun getWatchlistInfo(): WatchlistInfoModel

    /**
     * The product id becomes the last path segment. The POST carries no body, and the Unit return
     * means only the status is checked.
     */
    @POST("api/watchlist/{productId}")
    suspend fun subscribeProduct(@Path("productId") productId: Int)

    /**
     * Same path as subscribeProduct, so the id given here must be the one that was subscribed.
     */
    @DELETE("api/watchlist/{productId}")
    suspend fun unsubscribeProduct(@Path("productId") productId: Int)

    @GET("api/user")
    suspend fun getUserInfo(): UserInfoModel

    /**
     * The whole model is sent as the request body. The returned model is decoded from the server's
     * answer, not the object passed in.
     */
    @PUT("api/user")
    suspend fun updateUserInfo(@Body model: UserInfoModel): UserInfoModel

    /**
     * Because the result is wrapped in Response, an error status does not throw here. The caller
     * has to check isSuccessful or code, and body() is null on an error status.
     */
    @GET("api/promotion")
    suspend fun fetchPromotionInfo(): Response<PromotionInfoModel>

    // Cryptos and FX

    @GET("api/cryptos")
    suspend fun fetchCryptoList(): List<CryptoModel>

    @GET("api/cryptos/{id}")
    suspend fun fetchCrypto(@Path("id") id: Int): CryptoModel

    /** Pairs flagged for any base currency passed as true; all pairs when none is. */
    @GET("api/fx/currencies")
    suspend fun fetchCurrencyList(
        @Query("isEur") isEur: Boolean? = null,
        @Query("isUsd") isUsd: Boolean? = null,
        @Query("isChf") isChf: Boolean? = null
    ): List<FxModel>

    /**
     * Takes the same base-currency flags as fetchCurrencyList. Only the flags given a non-null
     * value reach the query string.
     */
    @GET("api/fx/metals")
    suspend fun fetchMetalList(
        @Query("isEur") isEur: Boolean? = null,
        @Query("isUsd") isUsd: Boolean? = null,
        @Query("isChf") isChf: Boolean? = null
    ): List<FxModel>

    @GET("api/fx/currencies/{id}")
    suspend fun fetchCurrency(@Path("id") underlyingId: Int): FxModel

    /**
     * Metal counterpart of fetchCurrency, with the same binding of underlyingId to the id
     * placeholder.
     */
    @GET("api/fx/metals/{id}")
    suspend fun fetchMetal(@Path("id") underlyingId: Int): FxModel

    // Indices, underlyings, charts, candlesticks, market mode

    @GET("api/indices/{id}")
    suspend fun getIndex(@Path("id") id: Int): IndexModel

    /** type is smi, midcap or markets; all indices when null. */
    @GET("api/indices")
    suspend fun getIndexes(@Query("type") type: String? = null): List<IndexModel>

    /**
     * Takes the same id as getUnderlyingDetails below; the two differ only by the details path
     * segment.
     */
    @GET("api/underlyings/{id}")
    suspend fun getUnderlying(@Path("id") id: Int): UnderlyingModel

    @GET("api/underlyings/{id}/details")
    suspend fun getUnderlyingDetails(@Path("id") id: Int): UnderlyingModel

    @GET("api/underlyings/etf")
    suspend fun getEtfList(): List<UnderlyingModel>

    @GET("api/underlyings/mutualfunds")
    suspend fun getMutualFundList(): List<UnderlyingModel>

    @GET("api/underlyings/smi")
    suspend fun getSmiList(): List<UnderlyingModel>

    @GET("api/underlyings/midcap")
    suspend fun getMidcapList(): List<UnderlyingModel>

    /**
     * Cache variants exist for all five list kinds: etf, mutualfunds, smi, midcap and default.
     * Each takes no parameter and returns the same UnderlyingModel items as the plain lists.
     */
    @GET("api/underlyings/etf/cache")
    suspend fun getEtfCacheList(): List<UnderlyingModel>

    @GET("api/underlyings/mutualfunds/cache")
    suspend fun getMutualFundCacheList(): List<UnderlyingModel>

    @GET("api/underlyings/smi/cache")
    suspend fun getSmiCacheList(): List<UnderlyingModel>

    @GET("api/underlyings/midcap/cache")
    suspend fun getMidcapCacheList(): List<UnderlyingModel>

    @GET("api/underlyings/default/cache")
    suspend fun getDefaultCacheList(): List<UnderlyingModel>

    /**
     * Sync variants exist only for smi, midcap and default. Etf and mutual funds have remote
     * variants instead.
     */
    @GET("api/underlyings/smi/sync")
    suspend fun getSmiSyncList(): List<UnderlyingModel>

    @GET("api/underlyings/midcap/sync")
    suspend fun getMidcapSyncList(): List<UnderlyingModel>

    @GET("api/underlyings/default/sync")
    suspend fun getDefaultSyncList(): List<UnderlyingModel>

    /**
     * The remote variants cover only the two fund kinds, etf and mutualfunds.
     */
    @GET("api/underlyings/etf/remote")
    suspend fun getRemoteEtfList(): List<UnderlyingModel>

    @GET("api/underlyings/mutualfunds/remote")
    suspend fun getRemoteMutualFundList(): List<UnderlyingModel>

    /** interval is ChartInterval.toQueryParam(). */
    @GET("api/chart/{id}")
    suspend fun getChartData(@Path("id") id: Int, @Query("interval") interval: String): ChartData

    /** type is smi, midcap, etf or mutualfunds; sort "change" sorts by price change. */
    @GET("api/candlesticks/{type}")
    suspend fun getCandleSticks(@Path("type") type: String, @Query("sort") sort: String? = null): List<CandleStickModel>

    /** type is etf or mutualfunds. */
    @GET("api/market-mode/{type}")
    suspend fun getMarketMode(@Path("type") type: String): FundsMarketModeModel

    // Warrants

    @GET("api/warrants/filter-options")
    suspend fun getFilterOptions(@Query("underlyingId") underlyingId: Int?): FilterOptionsModel

    /**
     * As with getFilterOptions, a null underlyingId drops the parameter from the URL rather than
     * sending an empty value.
     */
    @GET("api/warrants/filter")
    suspend fun getFilterModel(@Query("underlyingId") underlyingId: Int?): FilterModel

    /** heroOnly: 0 all, 1 top only, 2 most active only; limit at most that many (none when <= 0). */
    @GET("api/warrants/search")
    suspend fun getFilteredProducts(
        @Query("all") all: Boolean,
        @Query("underlyingId") underlyingId: Int?,
        @Query("contractOption") contractOption: String?,
        @Query("maturityStart") maturityStart: Long?,
        @Query("maturityEnd") maturityEnd: Long?,
        @Query("minStrikePrice") minStrikePrice: Double?,
        @Query("maxStrikePrice") maxStrikePrice: Double?,
        @Query("topOnly") topOnly: Boolean?,
        @Query("category") category: List<Int>?,
        @Query("tradedVolume") tradedVolume: Int?,
        @Query("heroOnly") heroOnly: Int,
        @Query("limit") limit: Int
    ): List<WarrantInfoModel>

    @GET("api/warrants")
    suspend fun getWarrants(): List<WarrantInfoModel>

    @GET("api/warrants/{id}")
    suspend fun getWarrantDetail(@Path("id") warrantId: Int): DetailWarrModel

    /**
     * Both parameters default to null, so a call with no arguments sends a bare request with no
     * query string.
     */
    @GET("api/warrants/most-active")
    suspend fun getMostActiveWarrants(
        @Query("underlyingId") underlyingId: Int? = null,
        @Query("limit") limit: Int? = null
    ): List<WarrantModel>

    @GET("api/warrants/extremes")
    suspend fun getExtremeWarrantValues(@Query("underlyingId") underlyingId: Int?): ExtremeWarrantModel

    // Mini futures

    @GET("api/minifutures/{id}")
    suspend fun fetchQuanoVanDetails(@Path("id") underlyingId: Int): QuanoVanDetailsModel

    @GET("api/minifutures/filter")
    suspend fun fetchQuanoVanFilter(@Query("underlyingId") underlyingId: Int?): QuanoVanFilterModel

    @GET("api/minifutures/filter-parameters")
    suspend fun fetchQuanoVanFilterParameters(@Query("underlyingId") underlyingId: Int?): QuanoVanFilterParametersModel

    /**
     * displayAll, page and pageSize are non-null and so always sent. Each filter passed as null is
     * dropped, so page 0 with only displayAll set still pages the unfiltered search.
     */
    @GET("api/minifutures/search")
    suspend fun searchQuanoVan(
        @Query("displayAll") displayAll: Boolean,
        @Query("underlyingId") uId: Int?,
        @Query("contractOption") contractOption: String?,
        @Query("maturityStart") maturityStart: Long?,
        @Query("maturityEnd") maturityEnd: Long?,
        @Query("strikeMin") strikeMin: Double?,
        @Query("strikeMax") strikeMax: Double?,
        @Query("topOnly") topOnly: Boolean?,
        @Query("tradedVolume") tradedVolume: Int?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): List<QuanoVanModel>

    /**
     * A null underlyingId leaves the parameter out, giving the bare api/minifutures request.
     */
    @GET("api/minifutures")
    suspend fun fetchQuanoVanByUnderlying(@Query("underlyingId") underlyingId: Int?): List<QuanoVanDetailsModel>

    // The list of ListRepository: all indices, which the store merges (saveAllUnderlyings)

    @GET("api/indices")
    suspend fun getList(): List<IndexModel>

    /**
     * Sends exactly the request getIndex sends; only the Kotlin name differs.
     */
    @GET("api/indices/{id}")
    suspend fun fetchById(@Path("id") id: Int): IndexModel

    /**
     * Sends the same request as getList and as getIndexes with a null type. refreshById below
     * likewise repeats getIndex.
     */
    @GET("api/indices")
    suspend fun refresh(): List<IndexModel>

    @GET("api/indices/{id}")
    suspend fun refreshById(@Path("id") id: Int): IndexModel

    /** The server's one batch update: changes only the alert criteria named in the list. */
    @PUT("api/alerts")
    suspend fun updateBatch(@Query("productId") id: Int, @Body list: List<@JvmSuppressWildcards Any?>): List<AlertsModel>

    // News

    /** Newest first, without the items this device deleted. */
    @GET("api/news")
    suspend fun getNews(
        @Query("channelId") channelId: Int? = null,
        @Query("productId") productId: Int? = null,
        @Query("unreadOnly") unreadOnly: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): List<NewsModel>

    /** Also marks the item read for this device. */
    @GET("api/news/{id}")
    suspend fun getNewsDetail(@Path("id") id: Int): NewsModel

    /**
     * Declared without a return type, so a 204 answer completes the call and any other error
     * status throws.
     */
    @DELETE("api/news/{id}")
    suspend fun deleteNews(@Path("id") id: Int)

    // Alerts

    @GET("api/alerts")
    suspend fun getAlerts(): List<AlertsModel>

    /** One item per criterion that applies to the product; Value is null where none is set. */
    @GET("api/alerts/{productId}")
    suspend fun getAlerts(@Path("productId") productId: Int): List<AlertItemModel>

    /** Replaces all alerts of each product named in the list. */
    @POST("api/alerts")
    suspend fun setAlerts(@Body alerts: List<AlertSendModel>): List<AlertsModel>

    /** Only the criterion given, or all of the product's alerts when it is null. */
    @DELETE("api/alerts/{productId}")
    suspend fun deleteAlerts(@Path("productId") productId: Int, @Query("criterion") criterion: String? = null)

    // Statistics

    @POST("api/statistics")
    suspend fun sendStatistics(@Body stats: StatsCollection)
}
