package com.obvevia.premarket.ui.news

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
import app.connection.ConnectionManager
import app.connection.NetworkStateManager
import app.connection.SocketManager
import app.connection.SocketSettings
import app.di2.ConcurrencyLimiterFactory
import app.di2.DefaultDispatcherFactory
import app.di2.ZeroMqRepositoryFactory
import app.di2.ApiServiceFactory
import app.di2.AuthRepositoryFactory
import app.di2.AuthenticatedHttpClientFactory
import app.di2.BaseUrlFactory
import app.di2.CryptoControllerFactory
import app.di2.CryptoModule
import app.di2.DeCryptorFactory
import app.di2.DeviceTokenProviderFactory
import app.di2.EnCryptorFactory
import app.di2.GsonFactory
import app.di2.HttpClientFactory
import app.di2.IoDispatcherFactory
import app.di2.LoggingInterceptorFactory
import app.di2.NetworkModule
import app.di2.NetworkStateManagerFactory
import app.di2.RealmDatabaseFactory
import app.di2.RealmInstanceFactory
import app.di2.RetrofitFactory
import app.di2.RetrofitWithAuthFactory
import app.di2.SecureStorageFactory
import app.repository.PremarketDao
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.Main

/**
 * The stand-in server and the objects DaggerAppComponent builds from app/di2's factories, for the
 * view-model tests of the news, alerts and chart screens. Close it after the test.
 */
class StandInGraph : AutoCloseable {
    private val zmqPort = ServerSocket(0).use { it.localPort }
    val server: Main = Main.start(0, zmqPort, 60_000)
    private val context = RuntimeEnvironment.getApplication()
    private val network = NetworkModule()
    private val crypto = CryptoModule()

    init {
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        System.setProperty(SocketSettings.ADDRESS_PROPERTY, "tcp://127.0.0.1:$zmqPort")
    }

    val storage = SecureStorageFactory.provideSecureStorage(
        crypto, context,
        CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
    )
    val networkState: NetworkStateManager = NetworkStateManagerFactory.provideNetworkStateManager(network, context)
    private val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
    private val baseUrl = BaseUrlFactory.provideBaseUrl(network)
    private val auth = AuthRepositoryFactory.provideAuthRepository(
        network,
        RetrofitFactory.provideRetrofit(
            network, baseUrl, HttpClientFactory.provideHttpClient(network, logger, storage, networkState, emptySet()), GsonFactory.get(network)
        ),
        storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
    )
    val api: ApiService = ApiServiceFactory.provideApiService(
        network,
        RetrofitWithAuthFactory.provideRetrofitWithAuth(
            network, baseUrl,
            AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, networkState, emptySet()),
            GsonFactory.get(network)
        )
    ).also { runBlocking { auth.register("news.alerts@example.com") } }
    val dao: PremarketDao = RealmDatabaseFactory.get(RealmInstanceFactory.get(context), IoDispatcherFactory.provideIoDispatcher())

    private val zContext by lazy { ConcurrencyLimiterFactory.get(network) }
    val socketManager: SocketManager by lazy {
        ZeroMqRepositoryFactory.get(
            network, ConnectionManager(zContext, SocketSettings.fromProperties()), GsonFactory.get(network),
            DefaultDispatcherFactory.provideDefaultDispatcher()
        )
    }

    override fun close() {
        System.clearProperty("premarket.baseUrl")
        System.clearProperty(SocketSettings.ADDRESS_PROPERTY)
        server.close()
    }
}

/** Runs the main looper (where view-model coroutines resume) until [data] holds a value that [done] accepts. */
fun <T> awaitValue(data: LiveData<T>, done: (T) -> Boolean): T {
    val observer = androidx.lifecycle.Observer<T> { }
    data.observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (done(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no accepted value; last: ${data.value}")
    } finally {
        data.removeObserver(observer)
    }
}
