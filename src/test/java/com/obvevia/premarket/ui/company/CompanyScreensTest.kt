package com.obvevia.premarket.ui.company

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.connection.ConnectionManager
import app.connection.SocketSettings
import app.di2.ApiServiceFactory
import app.di2.AuthRepositoryFactory
import app.di2.AuthenticatedHttpClientFactory
import app.di2.BaseUrlFactory
import app.di2.ConcurrencyLimiterFactory
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.DefaultDispatcherFactory
import app.di2.DeviceTokenProviderFactory
import app.di2.DocumentRepositoryFactory
import app.di2.EnCryptorFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.IoDispatcherFactory
import app.di2.LoggingInterceptorFactory
import app.di2.NetworkModule
import app.di2.NetworkStateManagerFactory
import app.di2.NewsRepositoryFactory
import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import app.di2.RetrofitFactory
import app.di2.RetrofitWithAuthFactory
import app.di2.SecureStorageFactory
import app.di2.SettingsRepositoryFactory
import app.di2.ZeroMqRepositoryFactory
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.filter.WarrantsViewModel
import chart.ChartInterval
import com.obvevia.premarket.models.serverModels.WarrantModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.UnderlyingType
import com.obvevia.premarket.ui.company.performance.PerformanceViewModel
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import news.viewmodel.NewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premarket.viewmodel.PremarketViewModel
import stub.server.Main

/**
 * The view models the underlyings and company screens ask for, built as DaggerAppComponent builds
 * them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyScreensTest {

    private lateinit var server: Main
    private val network = NetworkModule()
    private val socketClient = ConcurrencyLimiterFactory.get(network)

    @Before
    fun setUp() {
        val zmqPort = ServerSocket(0).use { it.localPort }
        server = Main.start(0, zmqPort, 60_000)
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    @After
    fun tearDown() {
        socketClient.close()
        server.close()
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
    }

    private val context get() = RuntimeEnvironment.getApplication()
    private val storage by lazy {
        val crypto = CryptoModule()
        SecureStorageFactory.provideSecureStorage(
            crypto, context,
            CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
        )
    }
    private val networkState by lazy { NetworkStateManagerFactory.provideNetworkStateManager(network, context) }
    private val dao by lazy { RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher()) }
    private val api: ApiService by lazy {
        val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
        val gson = GsonFactory.get(network)
        val baseUrl = BaseUrlFactory.provideBaseUrl(network)
        val auth = AuthRepositoryFactory.provideAuthRepository(
            network,
            RetrofitFactory.provideRetrofit(
                network, baseUrl, HttpClientFactory.provideHttpClient(network, logger, storage, networkState, emptySet()), gson
            ),
            storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
        )
        runBlocking { auth.register("anna@example.com") }
        ApiServiceFactory.provideApiService(
            network,
            RetrofitWithAuthFactory.provideRetrofitWithAuth(
                network, baseUrl,
                AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, networkState, emptySet()),
                gson
            )
        )
    }
    private val stockMarket by lazy { SettingsRepositoryFactory.get(api, dao) }
    private fun socketManager() = ZeroMqRepositoryFactory.get(
        network, ConnectionManager(socketClient, SocketSettings.fromProperties()), GsonFactory.get(network),
        DefaultDispatcherFactory.provideDefaultDispatcher()
    )

    /** Runs the main looper until the live data holds a success (the loads run off the main thread). */
    private fun <T> LiveData<Resource<T>>.awaitSuccess(): T {
        observeForever { }
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (value as? Resource.Success)?.let { return it.data }
            Thread.sleep(20)
        }
        throw AssertionError("no success, last value $value")
    }

    @Test
    fun underlyingsListShowsTheServersUnderlyingsAndCandles() {
        val viewModel = PremarketViewModel(stockMarket, dao, storage, socketManager(), networkState)
        viewModel.setSelectedType(UnderlyingType.SMI)

        val underlyings = viewModel.underlyingLive.awaitSuccess()
        val candles = viewModel.candleStickLive.awaitSuccess()

        val served = runBlocking { stockMarket.fetchList(UnderlyingType.SMI) }
        assertEquals(served.map { it.id }.toSet(), underlyings.map { it.id }.toSet())
        assertTrue(candles.isNotEmpty())
        assertEquals(viewModel.indexLive.awaitSuccess().map { it.id }, listOf(200001))
    }

    /** Pages the warrants list as WarrantAdapter does, until the first page is in. */
    private fun WarrantsViewModel.firstPage(): List<WarrantModel> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<WarrantModel>() {
            override fun areItemsTheSame(a: WarrantModel, b: WarrantModel) = a.id == b.id
            override fun areContentsTheSame(a: WarrantModel, b: WarrantModel) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) = Unit
            override fun onRemoved(position: Int, count: Int) = Unit
            override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
            override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
        }, Dispatchers.Main, Dispatchers.Main)
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { pagingFlow.collectLatest { differ.submitData(it) } }
        val end = System.currentTimeMillis() + 10_000
        while (differ.itemCount == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        scope.cancel()
        return differ.snapshot().items
    }

    @Test
    fun companyDetailLoadsPerformanceWarrantsAndNews() {
        val performance = PerformanceViewModel(stockMarket, dao, socketManager(), networkState)
        performance.setIndexId(100001)
        performance.setChartInterval(ChartInterval.ONE_MONTH)

        assertEquals(100001, performance.indexData.awaitSuccess().id)
        val (chart, interval) = performance.chartData.awaitSuccess()
        assertEquals(ChartInterval.ONE_MONTH, interval)
        assertTrue(chart.data.orEmpty().isNotEmpty())

        val warrants = WarrantsViewModel(DocumentRepositoryFactory.get(api, dao))
        warrants.pageIndex = 100001
        assertTrue(warrants.firstPage().isNotEmpty())

        val news = NewsViewModel(NewsRepositoryFactory.provideNewsRepository(api, dao), dao, networkState)
        news.setPage(100001)
        assertTrue(news.pagedNews.awaitSuccess().isNotEmpty())
    }
}
