package quanovan

import android.os.Looper
import androidx.lifecycle.Observer
import app.connection.ConnectionManager
import app.connection.SocketSettings
import app.di2.AppContextModule
import app.di2.ApiServiceFactory
import app.di2.AuthRepositoryFactory
import app.di2.AuthenticatedHttpClientFactory
import app.di2.BaseUrlFactory
import app.di2.ConcurrencyLimiterFactory
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.DefaultDispatcherFactory
import app.di2.DeviceMonitorFactory
import app.di2.DeviceTokenProviderFactory
import app.di2.EnCryptorFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.IoDispatcherFactory
import app.di2.LoggingInterceptorFactory
import app.di2.NetworkModule
import app.di2.NetworkStateManagerFactory
import app.di2.ProfileRepositoryFactory
import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import app.di2.RetrofitFactory
import app.di2.RetrofitWithAuthFactory
import app.di2.SecureStorageFactory
import app.di2.SyncRepositoryFactory
import app.di2.ZeroMqRepositoryFactory
import app.quanovan.detail.QuanoVanDetailViewModel
import com.obvevia.premarket.models.QuanoVanDetailsModel
import com.obvevia.premarket.models.QuanoVanFilterModel
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.QuanoVanModel
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import quanoVan.QuanoVanAdapter
import quanoVan.QuanoVanClickListener
import stub.server.Main

/**
 * The mini-futures screens' view models (the list with its filter, the detail) built as
 * DaggerAppComponent builds them, against the stand-in server: what the screens show.
 */
@RunWith(RobolectricTestRunner::class)
class QuanoVanScreensTest {

    private lateinit var server: Main
    private val context = RuntimeEnvironment.getApplication()
    private val network = NetworkModule()
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        val zmqPort = ServerSocket(0).use { it.localPort }
        server = Main.start(0, zmqPort, 60_000)
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
        server.close()
    }

    private val crypto = CryptoModule()
    private val storage by lazy {
        SecureStorageFactory.provideSecureStorage(
            crypto, context,
            CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
        )
    }
    private val networkState by lazy { NetworkStateManagerFactory.provideNetworkStateManager(network, context) }
    private val dao by lazy { RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher()) }
    private val api by lazy {
        val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
        val gson = GsonFactory.get(network)
        val baseUrl = BaseUrlFactory.provideBaseUrl(network)
        val auth = AuthRepositoryFactory.provideAuthRepository(
            network,
            RetrofitFactory.provideRetrofit(network, baseUrl, HttpClientFactory.provideHttpClient(network, logger, storage, networkState, emptySet()), gson),
            storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
        )
        runBlocking { auth.register("anna@example.com") }
        ApiServiceFactory.provideApiService(
            network,
            RetrofitWithAuthFactory.provideRetrofitWithAuth(
                network, baseUrl, AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, networkState, emptySet()), gson
            )
        )
    }
    private val repository by lazy { ProfileRepositoryFactory.get(api, dao) }

    /** Runs the main looper until [done] holds (network replies arrive on other threads). */
    private fun awaitOnMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The list as CompanyQuanoVanFragment shows it: the view model's pages in its adapter. */
    private fun listOf(viewModel: QuanoVanViewModel): QuanoVanAdapter {
        val adapter = QuanoVanAdapter(object : QuanoVanClickListener {
            override fun onClick(model: QuanoVanModel) {}
        })
        scope.launch { viewModel.pagingFlow.collectLatest { adapter.submitData(it) } }
        return adapter
    }

    private fun QuanoVanAdapter.ids() = snapshot().items.map { it.id }.sorted()

    @Test
    fun miniFuturesListShowsTheUnderlyingsMiniFutures() {
        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)

        awaitOnMain { adapter.itemCount == 2 }
        assertEquals(listOf(600001, 600002), adapter.ids())
        // Never searched: the server's answer names only the underlying, which is no filter.
        assertNull(viewModel.filter.value)
    }

    @Test
    fun theLastSearchOfTheUnderlyingIsAppliedWhenTheListOpens() {
        runBlocking { repository.searchQuanoVan(QuanoVanFilterModel(underlyingId = 100001, contractOption = "Short"), 100001, 0, 30) }

        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)

        awaitOnMain { adapter.itemCount == 1 && viewModel.filter.value != null }
        assertEquals(listOf(600002), adapter.ids())
        assertEquals("Short", viewModel.filter.value!!.contractOption)
    }

    @Test
    fun appliedFilterNarrowsTheListAndClearingShowsAllAgain() {
        val viewModel = QuanoVanViewModel(repository).apply { setCollectionId(100001) }
        val adapter = listOf(viewModel)
        awaitOnMain { adapter.itemCount == 2 }

        viewModel.setFilter(QuanoVanFilterModel(underlyingId = 100001, contractOption = "Short"))
        awaitOnMain { adapter.itemCount == 1 }
        assertEquals(listOf(600002), adapter.ids())

        viewModel.setFilter(null)
        awaitOnMain { adapter.itemCount == 2 }
        assertNull(viewModel.filter.value)
    }

    @Test
    fun miniFutureDetailLoadsFromTheServer() {
        val socketManager = ZeroMqRepositoryFactory.get(
            network, ConnectionManager(ConcurrencyLimiterFactory.get(network), SocketSettings.fromProperties()),
            GsonFactory.get(network), DefaultDispatcherFactory.provideDefaultDispatcher()
        )
        val statistics = DeviceMonitorFactory.get(context, networkState, AppContextModule.INSTANCE.provideDeviceType(context), dao, api)
        val viewModel = QuanoVanDetailViewModel(
            repository, SyncRepositoryFactory.get(api, dao, storage), statistics, dao, storage, socketManager, networkState
        )
        var shown: Resource<QuanoVanDetailsModel>? = null
        viewModel.getProductDetails().observeForever(Observer { shown = it })

        viewModel.openProduct(600001)
        awaitOnMain { shown is Resource.Success }

        val details = (shown as Resource.Success).data
        assertEquals(600001, details.id)
        assertEquals(runBlocking { repository.fetchQuanoVanDetails(600001)!!.title }, details.title)
        assertEquals(Resource.success(false), viewModel.getWatchlistState().value)
        runBlocking { socketManager.closeConnection() }
    }
}
