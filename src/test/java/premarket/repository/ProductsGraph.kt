package premarket.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import app.connection.ConnectionManager
import app.connection.SocketManager
import app.connection.SocketSettings
import app.di2.*
import app.repository.PremarketDao
import com.obvevia.premarket.models.responseModel.Resource
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.Main
import java.net.ServerSocket

/**
 * The products screens' data layer built from the factories DaggerAppComponent calls, against a
 * fresh stand-in server on loopback (REST and live quotes), with a registered device.
 */
class ProductsGraph : AutoCloseable {
    private val zmqPort = ServerSocket(0).use { it.localPort }
    private val server = Main.start(0, zmqPort, 50)
    private val context = RuntimeEnvironment.getApplication()
    private val network = NetworkModule()
    private val crypto = CryptoModule()

    init {
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    val storage: LocalStorage = SecureStorageFactory.provideSecureStorage(
        crypto, context, CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
    )
    val networkState = NetworkStateManagerFactory.provideNetworkStateManager(network, context)
    private val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
    private val gson = GsonFactory.get(network)
    private val baseUrl = BaseUrlFactory.provideBaseUrl(network)
    private val auth = AuthRepositoryFactory.provideAuthRepository(
        network, RetrofitFactory.provideRetrofit(network, baseUrl, HttpClientFactory.provideHttpClient(network, logger, storage, networkState, emptySet()), gson),
        storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
    )
    private val api = ApiServiceFactory.provideApiService(
        network, RetrofitWithAuthFactory.provideRetrofitWithAuth(
            network, baseUrl, AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, networkState, emptySet()), gson
        )
    )
    val dao: PremarketDao = RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher())
    val warrants: WarrantsRepository = DocumentRepositoryFactory.get(api, dao)
    val market: StockMarketRepository = SettingsRepositoryFactory.get(api, dao)
    val watchlist: WatchlistRepository = SyncRepositoryFactory.get(api, dao, storage)
    val statistics = DeviceMonitorFactory.get(context, networkState, DeviceTypeFactory.get(context), dao, api)
    private val socketClient = ConcurrencyLimiterFactory.get(network)
    val socketManager: SocketManager = ZeroMqRepositoryFactory.get(
        network, ConnectionManager(socketClient, SocketSettings.fromProperties()), gson, DefaultDispatcherFactory.provideDefaultDispatcher()
    )

    init {
        runBlocking { auth.register("anna@example.com") }
    }

    /** Runs the main looper until the live data holds a value that [done] accepts, and returns it. */
    fun <T> awaitValue(data: LiveData<T>, timeoutMs: Long = 10_000, done: (T) -> Boolean = { true }): T {
        data.observeForever { }
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value within $timeoutMs ms: ${data.value}")
    }

    /** The first result that is not Loading. */
    fun <T> awaitResult(data: LiveData<Resource<T>>): Resource<T> = awaitValue(data) { it !is Resource.Loading }

    override fun close() {
        runBlocking { socketManager.closeConnection() }
        socketClient.close()
        server.close()
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
    }
}
