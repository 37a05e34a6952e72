/*
 * Exercises the repositories built by the di2 factories over one ScreenGraph's API client, Realm
 * DAO and secure storage, against its server on loopback. Most tests register a device first
 * through registered(). They then call a repository and compare its result with what the DAO holds
 * afterwards, or with a second read from the server. The graph is created with email = null, and
 * registration happens inside the tests. JUnit makes a new instance for each test, so each test
 * gets its own graph, which tearDown closes.
 */
package premarket.repository

import analytics.AnalyticsEvent
import analytics.SourceType
import android.net.ConnectivityManager
import app.api.ApiService
import app.di2.AlertsRepositoryFactory
import app.di2.CardRepositoryFactory
import app.di2.DeviceMonitorFactory
import app.di2.DeviceTypeFactory
import app.di2.DocumentRepositoryFactory
import app.di2.NetworkModule
import app.di2.NetworkStateManagerFactory
import app.di2.NewsRepositoryFactory
import app.di2.ProfileRepositoryFactory
import app.di2.SessionRepositoryFactory
import app.di2.SettingsRepositoryFactory
import app.di2.StatementRepositoryFactory
import app.di2.StorageRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.di2.AccountRepositoryFactory
import app.realtime.ScreenGraph
import chart.ChartInterval
import com.obvevia.premarket.models.FilterModel
import com.obvevia.premarket.models.ProductType
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.serverModels.AlertSendModel
import com.obvevia.premarket.models.serverModels.FxBaseCurrency
import com.obvevia.premarket.models.serverModels.FxType
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import errors.isNetworkError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The data layer as app/di2 wires it (NetworkModule -> Retrofit -> ApiService -> the repositories,
 * with the Realm store and the secure storage), against the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private val g = ScreenGraph(60_000, email = null)

    @After
    fun tearDown() = g.close()

    /**
     * Registers and returns the same graph, so a test can chain registration into building a
     * repository, as in registered().api.
     */
    private fun registered(): ScreenGraph = g.also { runBlocking { it.auth.register("anna@example.com") } }

    @Test
    fun registerStoresTheSessionAndA401RegistersAgain() = runBlocking {
        // The non-null assertion fails the test if registration gives no model.
        val model = g.auth.register("anna@example.com")!!

        assertTrue(model.accessToken.isNotEmpty())
        // Kept encrypted in the preferences: another storage over them reads the same values.
        val reread = g.newStorage()
        assertEquals(model.accessToken, reread.accessToken)
        assertEquals("anna@example.com", reread.email)
        assertTrue(reread.isSubscriber)
        assertTrue(reread.deviceId.isNotEmpty())
        // Refreshing with the token that is still valid gives back that same token.
        assertEquals(model.accessToken, g.auth.refreshSession(model.accessToken)!!.accessToken)

        // A token the server does not know: the call is answered after the device registers again.
        g.storage.accessToken = "expired"
        // The request first goes out with the token the server rejects, and it still returns a
        // user.
        val user = StorageRepositoryFactory.get(g.api, g.storage).loadUserInfo()

        assertNotNull(user.traderPhoneNumber)
        // The stored token is replaced and non-empty, while the device id stays the one written at
        // the first registration.
        assertNotEquals("expired", g.storage.accessToken)
        assertTrue(g.storage.accessToken.isNotEmpty())
        assertEquals(reread.deviceId, g.storage.deviceId)
    }

    @Test
    fun unreachableServerFailsWithANetworkError() = runBlocking {
        // A graph whose server has stopped: nothing listens at its address any more.
        val offline = ScreenGraph(60_000, email = null).apply { close() }

        // runCatching keeps the failure as a value, so the test checks its kind instead of letting
        // it end the test.
        val error = runCatching { CardRepositoryFactory.get(offline.api, offline.dao).fetchCrypto(400001) }.exceptionOrNull()

        // The message is the error's text, so a failure shows what came back instead of a network
        // error.
        assertTrue(error.toString(), error != null && error.isNetworkError())
    }

    @Test
    fun stockMarketFetchesLandInTheStore() = runBlocking {
        val repository = SettingsRepositoryFactory.get(registered().api, g.dao)

        // Each fetch is compared with the DAO read of the same ids, which shows the fetch also
        // wrote to the store.
        val index = repository.fetchIndex(200001)
        assertEquals(index.title, g.dao.getPriceById(200001)!!.title)

        val smi = repository.fetchList(UnderlyingType.SMI)
        assertEquals(smi.map { it.id }.toSet(), g.dao.getIndexesByType(UnderlyingType.SMI).map { it.id }.toSet())

        val chart = repository.fetchChart(100001, ChartInterval.ONE_MONTH)
        assertEquals(chart.data, g.dao.getProductByIdAndName(100001, ChartInterval.ONE_MONTH.period)!!.data)

        val candles = repository.getCandleSticks(UnderlyingType.MIDCAP)
        assertEquals(candles.map { it.productId }, g.dao.getUnderlyingsByType(UnderlyingType.MIDCAP).map { it.productId })

        // Only index 200001 is of type SMI, both from the repository and in the store.
        assertEquals(200001, repository.getIndexes(UnderlyingType.SMI).single().id)
        assertEquals(listOf(200001), g.dao.getUnderlyingIndexes(UnderlyingType.SMI).map { it.id })
    }

    @Test
    fun watchListChangeShowsOnTheNextRead() = runBlocking {
        val repository = SyncRepositoryFactory.get(registered().api, g.dao, g.storage)

        repository.loadProductsList()
        // The title is taken from the server's list, then looked up by name in the store to find
        // the underlying saved by loadProductsList.
        val title = g.api.getProductsList().underlyings!!.first { it.id == 100001 }.title!!
        assertTrue(g.dao.findByName(title).any { it.id == 100001 && it.type == ProductType.UNDERLYING })

        repository.subscribeProduct(300001, ProductType.CURRENCY)
        val pairs = repository.loadWatchlistInfo().currencyPairs!!
        assertEquals(listOf(300001), pairs.map { it.id })
        // The pair's type is stored as the ordinal of FxType.CURRENCY.
        assertEquals(FxType.CURRENCY.ordinal, pairs.single().type)

        // After the unsubscribe, the next read of the watch list must be empty, so it cannot come
        // from a stale copy.
        repository.unsubscribeProduct(300001, ProductType.CURRENCY)
        assertTrue(repository.loadWatchlistInfo().currencyPairs!!.isEmpty())
    }

    @Test
    fun warrantFetchesLandInTheStore() = runBlocking {
        val repository = DocumentRepositoryFactory.get(registered().api, g.dao)

        val detail = repository.loadWarrantDetail(500001)
        assertEquals(detail.title, g.dao.getProductById(500001)!!.title)

        // With no filter model and underlying 100001, the result must be non-empty and match the
        // store's warrants for that underlying, in the same order.
        val found = repository.fetchAndStoreFilteredProducts(null, 100001, 0, 0)
        assertTrue(found.isNotEmpty())
        assertEquals(found.map { it.id }, g.dao.getWarrantsFiltered(100001).map { it.id })
        // The list of all warrants, filtered to an underlying: only that underlying's.
        assertEquals(listOf(500003), repository.fetchAndStoreFilteredProducts(FilterModel(underlyingId = 100002, contractOption = "Call"), null, 0, 0).map { it.id })

        val mostActive = repository.fetchMostActive()
        // The most-active list is stored under the isMostActive flag and read back in the same
        // order.
        assertEquals(mostActive.map { it.id }, g.dao.getWarrantsFiltered(null, isMostActive = true).map { it.id })
    }

    @Test
    fun miniFutureFetchesLandInTheStore() = runBlocking {
        val repository = ProfileRepositoryFactory.get(registered().api, g.dao)

        val details = repository.fetchQuanoVanDetails(600001)!!
        assertEquals(details.title, g.dao.getQuanoVanDetailsById(600001)!!.title)

        // Exactly two mini futures on underlying 100001 for these paging arguments.
        assertEquals(2, repository.searchQuanoVan(null, 100001, 1, 2).size)
        // From the list of all, filtered to an underlying with no maturity chosen (the screen sends its dated range): its open-end short too.
        val dated = g.api.fetchQuanoVanFilterParameters(100002)
        // The maturity range is copied from the server's own filter parameters for underlying
        // 100002.
        val shorts = QuanoVanFilterModel(underlyingId = 100002, contractOption = "Short", maturityStartDate = dated.maturityStartDate, maturityEndDate = dated.maturityEndDate)
        assertEquals(listOf(600004), repository.searchQuanoVan(shorts, null, 1, 30).map { it.id })
    }

    @Test
    fun fxAndCryptoListsLandInTheStore() = runBlocking {
        registered()
        val fx = StatementRepositoryFactory.get(g.api, g.dao)
        val crypto = CardRepositoryFactory.get(g.api, g.dao)

        val chfPairs = fx.fetchCurrencyList(FxBaseCurrency.CHF)
        assertTrue(chfPairs.isNotEmpty())
        // Compared as sets, so only membership counts, not order.
        assertEquals(chfPairs.map { it.id }.toSet(), g.dao.getFxRate(FxType.CURRENCY, FxBaseCurrency.CHF).map { it.id }.toSet())

        val cryptos = crypto.fetchCryptoList()
        assertEquals(3, cryptos.size)
        // The set read through clearAllFx must be exactly the three crypto ids.
        assertEquals(setOf(400001, 400002, 400003), g.dao.clearAllFx().map { it.id }.toSet())
    }

    @Test
    fun userSettingsAndPromotionKeepWhatTheyStore() = runBlocking {
        registered()
        val users = StorageRepositoryFactory.get(g.api, g.storage)
        val promotions = SessionRepositoryFactory.get(g.api, g.storage)

        val user = users.loadUserInfo()
        assertEquals(user.traderPhoneNumber, g.storage.getTraderPhoneNumber())
        // Flips the stored flag: null or false becomes true, and true becomes false, so the save
        // always changes something.
        val newsOn = user.isNotificationForNewsEnable != true
        users.saveUserInfo(user.copy(isNotificationForNewsEnable = newsOn))
        assertEquals(newsOn, users.loadUserInfo().isNotificationForNewsEnable)

        val promotion = promotions.fetchPromotionInfo()!!
        // Fetching the promotion records its last-modified date in storage, and a second fetch
        // with no change on the server gives null.
        assertEquals(promotion.lastModifiedDate, g.storage.lastModifiedDate)
        // The same promotion is given out once.
        assertNull(promotions.fetchPromotionInfo())
    }

    @Test
    fun indexListLandsInTheStore() = runBlocking {
        val list = AccountRepositoryFactory.get(registered().api, g.dao).syncList()

        assertEquals(4, list.size)
        // All four index ids end up in the store, read with a null type.
        assertEquals(setOf(200001, 200002, 200003, 200004), g.dao.getUnderlyingIndexes(null).map { it.id }.toSet())
    }

    @Test
    fun deletedNewsLeavesServerAndStore() = runBlocking {
        val repository = NewsRepositoryFactory.provideNewsRepository(registered().api, g.dao)

        val news = repository.fetchNews()
        // The full list is stored under a null page and page 1 under page 1, each in the order
        // fetched.
        assertEquals(news.map { it.id }, g.dao.getNewsById(null).map { it.id })
        val page = repository.fetchNewsPage(1)
        assertEquals(page.map { it.id }, g.dao.getNewsById(1).map { it.id })

        val gone = news.first().id
        // UNDISPATCHED makes the collector subscribe to observeNews before deleteNews runs;
        // started the default way under runBlocking, it would start only after the delete and
        // could miss the event.
        val change = async(start = CoroutineStart.UNDISPATCHED) { repository.observeNews().first() }
        repository.deleteNews(gone)
        // Fails with a timeout exception if no change event comes within 5 s.
        withTimeout(5_000) { change.await() }

        assertFalse(repository.fetchNews().any { it.id == gone })
        assertFalse(g.dao.getNewsById(null).any { it.id == gone })
    }

    @Test
    fun alertsSetAreListedAndStoredUntilDeleted() = runBlocking {
        val repository = AlertsRepositoryFactory.provideAlertsRepository(registered().api, g.dao)
        val price = SettingsRepositoryFactory.get(g.api, g.dao).fetchUnderlying(100001).lastTraded!!

        // The alert is set 10% above the last price, written with Locale.ROOT so the decimal
        // separator is a dot; for example, 100.0 becomes "110.00".
        repository.updateAlerts(100001, listOf(AlertSendModel(0, "Price", "%.2f".format(java.util.Locale.ROOT, price * 1.1))))

        // Rounding to two decimals moves the value by at most 0.005, which the tolerance of 0.01
        // covers.
        assertEquals(price * 1.1, repository.getAlerts(100001).single { it.criterion == "Price" }.value!!, 0.01)
        assertEquals(listOf(100001), repository.getAlerts().map { it.productId })
        // The alert is read from the store through clearAllWarrants.
        assertEquals(listOf(100001), g.dao.clearAllWarrants().map { it.productId })

        // The store is expected to be empty only after the delete and then a sync.
        repository.deleteAlerts(100001)
        repository.sync()
        assertTrue(g.dao.clearAllWarrants().isEmpty())
    }

    @Test
    fun statisticsKeptOfflineAreSentTogetherOnceOnline() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        // The online network info is kept here so it can be restored after the offline phase.
        val online = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Built while there is no active network, so the manager starts offline.
        val networkState = NetworkStateManagerFactory.provideNetworkStateManager(NetworkModule(), context)
        val statistics = DeviceMonitorFactory.get(context, networkState, DeviceTypeFactory.get(context), g.dao, registered().api)

        statistics.trackProductEvent(100001, AnalyticsEvent.PRODUCT_ADDED_TO_WL, SourceType.PUSH_FROM_MOBILE)
        statistics.recordView(700001, 12_500, SourceType.NON_SPECIFIED)
        // True after the two events, and false again once they are sent.
        assertTrue(g.dao.loadAllProducts())

        connectivity.setActiveNetworkInfo(online)
        networkState.onNetworkError()
        assertTrue(statistics.sendStatistics())

        // Both events go out in a single upload: the product event and the news reading, whose
        // 12_500 becomes ReadingLengthSec 12.
        val uploads = JsonParser.parseString(uploadedStatistics()).asJsonArray
        assertEquals(1, uploads.size())
        val upload = uploads[0].asJsonObject
        // Added to the watch list from a push becomes EventTypeId 1 with SourceTypeId 1.
        assertEquals("{\"EventTypeId\":1,\"ProductId\":100001,\"SourceTypeId\":1}", upload["ProductsStat"].asJsonArray.single().toString())
        val reading = upload["NewsReadingsStat"].asJsonArray.single().asJsonObject
        assertEquals(700001, reading["NewsId"].asInt)
        assertEquals(12, reading["ReadingLengthSec"].asInt)
        assertFalse(g.dao.loadAllProducts())
        // Nothing is left to send, so a second send reports false.
        assertFalse(statistics.sendStatistics())
    }

    /**
     * Reads back what the server received for statistics, using the session's token; use closes
     * the response after the body is read.
     */
    private fun uploadedStatistics(): String = OkHttpClient().newCall(
        Request.Builder().url("http://127.0.0.1:${g.httpPort}/api/statistics")
            .header("Authorization", "Bearer " + g.storage.accessToken).build()
    ).execute().use { it.body!!.string() }
}
