package com.obvevia.premarket.ui.indexDetail

import analytics.SourceType
import android.os.Looper
import app.connection.ConnectionManager
import app.connection.SocketSettings
import app.di2.ConcurrencyLimiterFactory
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.DefaultDispatcherFactory
import app.di2.DeviceMonitorFactory
import app.di2.DeviceTypeFactory
import app.di2.DocumentRepositoryFactory
import app.di2.EnCryptorFactory
import app.di2.IoDispatcherFactory
import app.di2.NetworkModule
import app.di2.NetworkStateManagerFactory
import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import app.di2.SecureStorageFactory
import app.di2.SettingsRepositoryFactory
import app.di2.SyncRepositoryFactory
import app.di2.ZeroMqRepositoryFactory
import app.di2.ApiServiceFactory
import app.di2.AuthRepositoryFactory
import app.di2.AuthenticatedHttpClientFactory
import app.di2.BaseUrlFactory
import app.di2.DeviceTokenProviderFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.LoggingInterceptorFactory
import app.di2.RetrofitFactory
import app.di2.RetrofitWithAuthFactory
import app.filter.WarrantsViewModel
import app.product.ProductDetailViewModel
import androidx.paging.PagingSource
import chart.ChartInterval
import chart2.StockChartViewModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.IndexModel
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.Main

/** The index detail screen's view models (title and watch list, performance tab, warrants tab) on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IndexDetailTest {
    private val smi = 200001
    private lateinit var server: Main
    private val context = RuntimeEnvironment.getApplication()
    private val module = NetworkModule()
    private val zmq = ConcurrencyLimiterFactory.get(module)
    private val networkState = NetworkStateManagerFactory.provideNetworkStateManager(module, context)
    private val storage by lazy {
        val crypto = CryptoModule()
        SecureStorageFactory.provideSecureStorage(
            crypto, context, CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
        )
    }
    private val api by lazy {
        val logger = LoggingInterceptorFactory.provideLoggingInterceptor(module)
        val gson = GsonFactory.get(module)
        val baseUrl = BaseUrlFactory.provideBaseUrl(module)
        val auth = AuthRepositoryFactory.provideAuthRepository(
            module, RetrofitFactory.provideRetrofit(module, baseUrl, HttpClientFactory.provideHttpClient(module, logger, storage, networkState, emptySet()), gson),
            storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
        )
        runBlocking { auth.register("anna@example.com") }
        ApiServiceFactory.provideApiService(module, RetrofitWithAuthFactory.provideRetrofitWithAuth(
            module, baseUrl, AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(module, logger, storage, auth, networkState, emptySet()), gson
        ))
    }
    private val dao by lazy { RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher()) }
    private val sockets by lazy {
        ZeroMqRepositoryFactory.get(module, ConnectionManager(zmq, SocketSettings.fromProperties()), GsonFactory.get(module), DefaultDispatcherFactory.provideDefaultDispatcher())
    }
    private val markets by lazy { SettingsRepositoryFactory.get(api, dao) }

    @Before
    fun setUp() {
        val zmqPort = ServerSocket(0).use { it.localPort }
        server = Main.start(0, zmqPort, 20)
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    @After
    fun tearDown() {
        runBlocking { sockets.closeConnection() }
        zmq.close()
        server.close()
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
    }

    /** Runs the main looper (view-model coroutines, LiveData) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun detailViewModel() = ProductDetailViewModel(
        markets, SyncRepositoryFactory.get(api, dao, storage),
        DeviceMonitorFactory.get(context, networkState, DeviceTypeFactory.get(context), dao, api), dao, storage, sockets, networkState
    )

    @Test
    fun detailShowsTheIndexAndItsLiveQuotes() {
        val viewModel = detailViewModel()
        val shown = mutableListOf<IndexModel>()
        viewModel.openProduct(smi)
        viewModel.setSourceTypeId(SourceType.NON_SPECIFIED)
        viewModel.productLiveData.observeForever { if (it is Resource.Success) shown += it.data }
        viewModel.watchListState.observeForever {}

        // The title shows at once; the second value is a live quote applied to the same index.
        awaitMain { shown.size >= 2 }
        assertEquals("SMI", shown.first().title)
        assertTrue(shown[1] === shown[0])
        assertEquals(false, (viewModel.watchListState.value as Resource.Success).data)
    }

    @Test
    fun starAddsTheIndexToTheWatchList() {
        val viewModel = detailViewModel()
        viewModel.watchListState.observeForever {}

        viewModel.addToWatchList(smi)

        awaitMain { viewModel.watchListState.value != null }
        assertEquals(true, (viewModel.watchListState.value as Resource.Success).data)
        val watched = runBlocking { SyncRepositoryFactory.get(api, dao, storage).loadWatchlistInfo() }
        assertEquals(listOf(smi), watched.index!!.map { it.id })
    }

    @Test
    fun performanceTabShowsHeaderChartAndLiveQuotes() {
        val viewModel = StockChartViewModel(markets, dao, sockets, networkState)
        val headers = mutableListOf<IndexModel>()
        viewModel.setSelectedIndex(smi)
        viewModel.setChartInterval(ChartInterval.INTRADAY)
        viewModel.indexSource.observeForever { if (it is Resource.Success) headers += it.data }
        var chart: Resource<*>? = null
        viewModel.chartData.observeForever { chart = it }
        var quote: com.obvevia.premarket.models.serverModels.ProductUpdateModel? = null
        viewModel.productUpdates.observeForever { quote = it }

        // A live quote reaches the header as a new model (copy()'s result is kept).
        awaitMain { headers.size >= 2 && chart is Resource.Success }
        assertEquals("SMI", headers.first().title)
        assertTrue(headers.last() !== headers.first())
        assertEquals(quote!!.lastTraded, headers.last().lastTraded)
        assertTrue((chart as Resource.Success<Pair<com.obvevia.premarket.models.ChartData, ChartInterval>>).data.first.data!!.isNotEmpty())
    }

    @Test
    fun warrantsTabListsTheIndexWarrants() = runBlocking {
        val viewModel = WarrantsViewModel(DocumentRepositoryFactory.get(api, dao))

        val page = viewModel.FilterPagingSource(smi, null).load(PagingSource.LoadParams.Refresh(null, 30, false))

        (page as? PagingSource.LoadResult.Error)?.let { throw it.throwable }
        assertEquals(listOf(500010, 500009), (page as PagingSource.LoadResult.Page).data.map { it.id })
    }
}
