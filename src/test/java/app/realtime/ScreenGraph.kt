package app.realtime

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.connection.ConnectionManager
import app.connection.NetworkStateManager
import app.connection.SocketManager
import app.connection.SocketSettings
import app.di2.*
import app.repository.PremarketDao
import kotlinx.coroutines.runBlocking
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The stand-in server (a quote step every [tickMs] ms) and the objects DaggerAppComponent builds for
 * the screens' view models, from the same di2 factories, with a user registered under [email] (none
 * when null).
 */
class ScreenGraph(tickMs: Long = 10, email: String? = "markets@example.com") : AutoCloseable {
    private val standIn = StandIn(tickMs)
    val httpPort get() = standIn.httpPort
    private val network = NetworkModule()
    private val crypto = CryptoModule()
    private val zmq = ConcurrencyLimiterFactory.get(network)

    // After the settings: under @LazyApplication the application (and its graph) is made here.
    private val context = RuntimeEnvironment.getApplication()

    /** A secure storage over the app's preferences: each one reads what the others wrote. */
    fun newStorage(): LocalStorage = SecureStorageFactory.provideSecureStorage(
        crypto, context,
        CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
    )

    val storage = newStorage()
    val networkState: NetworkStateManager = NetworkStateManagerFactory.provideNetworkStateManager(network, context)
    private val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
    private val gson = GsonFactory.get(network)
    private val baseUrl = BaseUrlFactory.provideBaseUrl(network)
    val auth: AuthRepository = AuthRepositoryFactory.provideAuthRepository(
        network,
        RetrofitFactory.provideRetrofit(network, baseUrl, HttpClientFactory.provideHttpClient(network, logger, storage, networkState, emptySet()), gson),
        storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
    )
    val api: ApiService = ApiServiceFactory.provideApiService(
        network,
        RetrofitWithAuthFactory.provideRetrofitWithAuth(
            network, baseUrl, AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, networkState, emptySet()), gson
        )
    )
    val dao: PremarketDao = RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher())
    val socketManager: SocketManager = ZeroMqRepositoryFactory.get(
        network, ConnectionManager(zmq, SocketSettings.fromProperties()), gson, DefaultDispatcherFactory.provideDefaultDispatcher()
    )

    val statistics = DeviceMonitorFactory.get(context, networkState, DeviceTypeFactory.get(context), dao, api)

    init {
        if (email != null) runBlocking { auth.register(email) }
    }

    /** Runs the main looper until the LiveData, observed as a screen would, holds a value that passes. */
    fun <T> await(live: LiveData<T>, what: String, test: (T) -> Boolean): T {
        val seen = mutableListOf<T>()
        live.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            seen.lastOrNull()?.let { if (test(it)) return it }
            Thread.sleep(20)
        }
        fail("$what; last value: ${seen.lastOrNull()}")
        throw AssertionError()
    }

    /** Waits until a live quote changes a row's [price] against [first] (the list as first shown), and returns that row as shown now. */
    fun <R, T> awaitMovedRow(live: LiveData<R>, what: String, first: List<T>, rows: (R) -> List<T>?, price: (T) -> Any?): T {
        val moved = { r: R -> rows(r).orEmpty().zip(first).firstOrNull { (now, was) -> price(now) != price(was) }?.first }
        return moved(await(live, what) { moved(it) != null })!!
    }

    override fun close() {
        runBlocking { socketManager.closeConnection() }
        zmq.close()
        standIn.close()
    }
}
