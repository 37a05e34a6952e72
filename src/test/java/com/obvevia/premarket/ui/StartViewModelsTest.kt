package com.obvevia.premarket.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ApiService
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
import app.di2.RetrofitFactory
import app.di2.RetrofitWithAuthFactory
import app.di2.SecureStorageFactory
import app.di2.SessionRepositoryFactory
import app.di2.StorageRepositoryFactory
import com.obvevia.premarket.models.responseModel.Resource
import com.obvevia.premarket.models.serverModels.PromotionInfoModel
import com.obvevia.premarket.ui.login.LoginViewModel
import com.obvevia.premarket.ui.promotion.InfoViewModel
import com.obvevia.premarket.ui.splash.SplashViewModel
import errors.ErrorUtils
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import premarket.repository.AuthRepository
import premarket.repository.LocalStorage
import stub.server.Main

/**
 * The start path's view models (splash, sign-in, promotion) on the repositories that app/di2 builds,
 * against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class StartViewModelsTest {

    private lateinit var server: Main
    private lateinit var storage: LocalStorage
    private lateinit var auth: AuthRepository
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        server = Main.start(0, ServerSocket(0).use { it.localPort }, 60_000)
        System.setProperty("premarket.baseUrl", "http://127.0.0.1:${server.httpPort}/")
        val context = RuntimeEnvironment.getApplication()
        val network = NetworkModule()
        val crypto = CryptoModule()
        storage = SecureStorageFactory.provideSecureStorage(
            crypto, context,
            CryptoControllerFactory.get(crypto, EnCryptorFactory.get(crypto), DeCryptorFactory.get(crypto), context)
        )
        val state = NetworkStateManagerFactory.provideNetworkStateManager(network, context)
        val logger = LoggingInterceptorFactory.provideLoggingInterceptor(network)
        val gson = GsonFactory.get(network)
        val url = BaseUrlFactory.provideBaseUrl(network)
        auth = AuthRepositoryFactory.provideAuthRepository(
            network,
            RetrofitFactory.provideRetrofit(network, url, HttpClientFactory.provideHttpClient(network, logger, storage, state, emptySet()), gson),
            storage, DeviceTokenProviderFactory.provideDeviceTokenProvider(), IoDispatcherFactory.provideIoDispatcher()
        )
        api = ApiServiceFactory.provideApiService(
            network,
            RetrofitWithAuthFactory.provideRetrofitWithAuth(
                network, url, AuthenticatedHttpClientFactory.provideAuthenticatedHttpClient(network, logger, storage, auth, state, emptySet()), gson
            )
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("premarket.baseUrl")
        server.close()
    }

    /** The next value the live data publishes after [action], waiting on the main looper while the request runs. */
    private fun <T> LiveData<T>.next(action: () -> Unit = {}): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        value = null
        action()
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        removeObserver(observer)
        return value ?: throw AssertionError("no value published")
    }

    @Test
    fun splashWithAStoredSessionRefreshesItAndSucceeds() {
        val token = runBlocking { auth.register("anna@example.com") }!!.accessToken

        val result = SplashViewModel(auth, storage, StorageRepositoryFactory.get(api, storage)).result.next()

        assertEquals(true, (result as Resource.Success).data)
        assertEquals(token, storage.accessToken)
        assertFalse(storage.needsUpdate())
    }

    @Test
    fun splashWithoutASessionFailsAndTheAppStillOpens() {
        // No token: the refresh is refused, retried once with a new session, and refused again.
        val result = SplashViewModel(auth, storage, StorageRepositoryFactory.get(api, storage)).result.next()

        val error = (result as Resource.Failure).exception
        assertEquals(401, (error as retrofit2.HttpException).code())
        assertTrue(ErrorUtils.canContinue(error))
        assertTrue(storage.isAuthRequired)
    }

    @Test
    fun signInRegistersTheAddressAsASubscriber() {
        val model = LoginViewModel(auth, storage)

        val result = model.resultsLiveData.next { model.register("new.user@example.com") }

        assertEquals("Subscriber", (result as Resource.Success).data)
        assertEquals("new.user@example.com", storage.email)
        assertTrue(storage.isLoggedIn)
    }

    @Test
    fun thePromotionComesOncePerChange() {
        runBlocking { auth.register("anna@example.com") }
        val model = InfoViewModel(SessionRepositoryFactory.get(api, storage))
        fun load(): Any? = (model.getInfo().next { model.loadInfo() } as Resource.Success).data

        assertTrue(load() is PromotionInfoModel)
        assertNull(load())

        OkHttpClient().newCall(
            Request.Builder().url("http://127.0.0.1:${server.httpPort}/api/promotion")
                .header("Authorization", "Bearer ${storage.accessToken}")
                .put("""{"Title":"Spring offer"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        assertEquals("Spring offer", (load() as PromotionInfoModel).title)
    }
}
