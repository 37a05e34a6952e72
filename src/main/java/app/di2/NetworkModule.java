package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import J6.HttpUrl;
import J6.Interceptor;
import J6.OkHttpClient;
import W6.HttpLoggingInterceptor;
import app.api.ApiService;
import app.api.AuthApiService;
import app.connection.NetworkStateManager;
import app.connection.NetworkStateManagerImpl;
import app.connection.ConnectionManager;
import app.connection.RealTimeRepository;
import app.connection.SocketManager;
import app.token.DeviceTokenProvider;
import app.util.TokenAuthenticator;
import c7.Retrofit;
import d7.GsonConverterFactory;
import e6.Intrinsics;
import i4.Gson;
import i4.GsonBuilder;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;
import premarket.repository.RegistrationRepositoryImpl;
import app.coroutine.CoroutineDispatcher;
import z.ContextCompat;

/**
 * Instance methods build the network graph. Client assembly shared by both OkHttpClient variants
 * lives in the static companion builder.
 */
public final class NetworkModule {

    public static final HttpClientBuilder companion = new HttpClientBuilder();

    /**
     * Retrofit generates the ApiService implementation, and all its calls go through whichever
     * client this retrofit was built with.
     */
    public final ApiService createApiService(Retrofit retrofit) {
        Intrinsics.h(retrofit, "retrofit");
        Object service = retrofit.create(ApiService.class);
        Intrinsics.g(service, "create(...)");
        return (ApiService) service;
    }

    /**
     * AuthApiService comes from the retrofit passed in here, so its requests use that retrofit's
     * client and interceptors.
     */
    public final AuthRepository createAuthRepository(
            Retrofit retrofit,
            LocalStorage storage,
            DeviceTokenProvider deviceTokenProvider,
            CoroutineDispatcher ioDispatcher
    ) {
        Intrinsics.h(retrofit, "retrofit");
        Intrinsics.h(storage, "storage");
        Intrinsics.h(deviceTokenProvider, "deviceTokenProvider");
        Intrinsics.h(ioDispatcher, "ioDispatcher");
        Object authService = retrofit.create(AuthApiService.class);
        Intrinsics.g(authService, "create(...)");
        return new RegistrationRepositoryImpl(
                (AuthApiService) authService,
                storage,
                deviceTokenProvider,
                ioDispatcher
        );
    }

    public final Gson createGson() {
        Gson gson = new GsonBuilder().c().b();
        Intrinsics.g(gson, "create(...)");
        return gson;
    }

    /**
     * Each call creates a new interceptor that writes through its own HttpLogger.
     */
    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        interceptor.c(HttpLoggingInterceptor.Level.BODY);
        // Keep the bearer token out of the request logs
        interceptor.redactHeader("Authorization");
        return interceptor;
    }

    /**
     * The base URL is a constant; nothing in this module varies it.
     */
    public final HttpUrl createBaseUrl() {
        HttpUrl baseUrl = HttpUrl.l.d("https://api.service.example");
        return baseUrl;
    }

    public final NetworkStateManager createNetworkStateManager(Context context) {
        Intrinsics.h(context, "context");

        Object obj = NetworkStateManagerImpl.Companion;
        Object service = ContextCompat.h(context, ConnectivityManager.class);
        Intrinsics.e(service);
        ConnectivityManager connectivityManager = (ConnectivityManager) service;

        Context appContext = context.getApplicationContext();
        // If the application context does not implement NetworkStatusProvider, the manager is
        // built with a null provider.
        NetworkStatusProvider networkStatusProvider =
                appContext instanceof NetworkStatusProvider
                        ? (NetworkStatusProvider) appContext : null;

        return new NetworkStateManagerImpl(connectivityManager, networkStatusProvider);
    }

    /**
     * Same interceptor chain and timeouts as createHttpClient, plus a TokenAuthenticator built
     * from authRepository and storage.
     */
    public final OkHttpClient createAuthenticatedHttpClient(
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            AuthRepository authRepository,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors
    ) {
        Intrinsics.h(loggerInterceptor, "loggerInterceptor");
        Intrinsics.h(storage, "storage");
        Intrinsics.h(authRepository, "authRepository");
        Intrinsics.h(networkStateManager, "networkStateManager");
        Intrinsics.h(networkInterceptors, "networkInterceptors");

        OkHttpClient.Builder builder = HttpClientBuilder.build2(
                companion,
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors
        );

        return builder.c(new TokenAuthenticator(authRepository, storage)).d();
    }

    /**
     * No authenticator here, yet the TokenAuthInterceptor in the shared builder still puts a
     * Bearer header on every request.
     */
    public final OkHttpClient createHttpClient(
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors
    ) {
        Intrinsics.h(loggerInterceptor, "loggerInterceptor");
        Intrinsics.h(storage, "storage");
        Intrinsics.h(networkStateManager, "networkStateManager");
        Intrinsics.h(networkInterceptors, "networkInterceptors");

        return HttpClientBuilder.build2(
                companion,
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors
        ).d();
    }

    /**
     * The body is identical to createRetrofitWithAuth. Whether calls get token handling depends
     * only on which OkHttpClient is passed in.
     */
    public final Retrofit createRetrofit(
            HttpUrl httpUrl,
            OkHttpClient client,
            Gson gson
    ) {
        Intrinsics.h(httpUrl, "httpUrl");
        Intrinsics.h(client, "client");
        Intrinsics.h(gson, "gson");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .c();
        Intrinsics.g(retrofit, "build(...)");
        return retrofit;
    }

    /**
     * The body is identical to createRetrofit. Authentication behaviour comes entirely from the
     * client argument, not from this method.
     */
    public final Retrofit createRetrofitWithAuth(
            HttpUrl httpUrl,
            OkHttpClient client,
            Gson gson
    ) {
        Intrinsics.h(httpUrl, "httpUrl");
        Intrinsics.h(client, "client");
        Intrinsics.h(gson, "gson");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .c();
        Intrinsics.g(retrofit, "build(...)");
        return retrofit;
    }

    /**
     * The handler, Gson and dispatcher are handed to RealTimeRepository as received; each call
     * builds a new repository.
     */
    public final SocketManager createZeroMqRepository(
            ConnectionManager zeroMQHandler,
            Gson gson,
            CoroutineDispatcher dispatcher
    ) {
        Intrinsics.h(zeroMQHandler, "zeroMQHandler");
        Intrinsics.h(gson, "gson");
        Intrinsics.h(dispatcher, "dispatcher");

        return new RealTimeRepository(
                zeroMQHandler,
                gson,
                dispatcher
        );
    }

    /**
     * Each call returns a new instance constructed with 1.
     */
    public final b7.c_2 createConcurrencyLimiter() {
        return new b7.c_2(1);
    }

    // Helper class for building HTTP clients
    public static final class HttpClientBuilder {
        private HttpClientBuilder() {
        }

        /**
         * The three interceptors are passed to the builder in a fixed order, token first and
         * logger last. Reordering them changes what each one sees.
         */
        private OkHttpClient.Builder buildClient(
                HttpLoggingInterceptor loggerInterceptor,
                LocalStorage storage,
                NetworkStateManager networkStateManager,
                Set<Interceptor> networkInterceptors
        ) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .a(new TokenAuthInterceptor(storage))
                    .a(new ErrorHandlingInterceptor(networkStateManager))
                    .a(loggerInterceptor);

            // All three timeout values are 40 seconds.
            OkHttpClient.Builder finalBuilder = builder
                    .e(40L, TimeUnit.SECONDS)
                    .J(40L, TimeUnit.SECONDS)
                    .K(40L, TimeUnit.SECONDS);

            // The Set's iteration order decides the order these are added. An empty set adds
            // nothing, leaving only the three fixed interceptors.
            for (Interceptor interceptor : networkInterceptors) {
                finalBuilder.b(interceptor);
            }

            return finalBuilder;
        }

        /**
         * Static bridge that takes the companion explicitly. A fresh builder is made on each call,
         * so the two client variants never share one.
         */
        public static OkHttpClient.Builder build2(HttpClientBuilder httpClientBuilder, HttpLoggingInterceptor loggerInterceptor, LocalStorage storage, NetworkStateManager networkStateManager, Set<Interceptor> networkInterceptors) {
            return httpClientBuilder.buildClient(loggerInterceptor, storage, networkStateManager, networkInterceptors);
        }
    }
}
