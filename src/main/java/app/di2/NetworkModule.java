/*
 * Assembles the HTTP and real-time networking stack. createBaseUrl, createGson and a client from
 * createHttpClient or createAuthenticatedHttpClient feed createRetrofit or createRetrofitWithAuth,
 * and that Retrofit then yields ApiService and, through createAuthRepository, the AuthRepository.
 * The authenticated client takes an AuthRepository, and an AuthRepository comes from a Retrofit,
 * so the Retrofit behind the AuthRepository cannot use the authenticated client. Both clients get
 * one interceptor order and timeout set from the field-less HttpClientBuilder companion.
 * createZeroMqRepository stands apart, wrapping a ConnectionManager, Gson and a dispatcher into a
 * RealTimeRepository.
 */
package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.api.ApiService;
import app.api.AuthApiService;
import app.connection.NetworkStateManager;
import app.connection.NetworkStateManagerImpl;
import app.connection.ConnectionManager;
import app.connection.RealTimeRepository;
import app.connection.SocketManager;
import app.token.DeviceTokenProvider;
import app.util.TokenAuthenticator;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import org.zeromq.ZContext;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;
import premarket.repository.RegistrationRepositoryImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.core.content.ContextCompat;

public final class NetworkModule {

    /**
     * This shared builder has no fields. build2 takes it explicitly, and each call still starts
     * from a new OkHttpClient.Builder.
     */
    public static final HttpClientBuilder companion = new HttpClientBuilder();

    public final ApiService createApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit builds an implementation of the ApiService interface whose calls go through
        // this Retrofit's base URL, client and converter.
        Object service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "create(...)");
        return (ApiService) service;
    }

    public final AuthRepository createAuthRepository(
            Retrofit retrofit,
            LocalStorage storage,
            DeviceTokenProvider deviceTokenProvider,
            CoroutineDispatcher ioDispatcher
    ) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(deviceTokenProvider, "deviceTokenProvider");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        // The AuthApiService comes from whichever Retrofit is passed in, so its calls use that
        // Retrofit's client and interceptors.
        Object authService = retrofit.create(AuthApiService.class);
        Intrinsics.checkNotNullExpressionValue(authService, "create(...)");
        return new RegistrationRepositoryImpl(
                (AuthApiService) authService,
                storage,
                deviceTokenProvider,
                ioDispatcher
        );
    }

    public final Gson createGson() {
        // Lenient mode lets Gson accept some malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        Gson gson = new GsonBuilder().setLenient().create();
        Intrinsics.checkNotNullExpressionValue(gson, "create(...)");
        return gson;
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY logs request and response lines, headers and full bodies, so every payload reaches
        // HttpLogger.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keep the bearer token out of the request logs
        interceptor.redactHeader("Authorization");
        return interceptor;
    }

    /**
     * The code's own base URL, unless the system property premarket.baseUrl names another.
     */
    public final HttpUrl createBaseUrl() {
        // Without the property, the built-in default is used. A malformed value makes HttpUrl.get
        // throw IllegalArgumentException when this method runs.
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("premarket.baseUrl", "https://api.service.example"));
        return baseUrl;
    }

    public final NetworkStateManager createNetworkStateManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        Object obj = NetworkStateManagerImpl.Companion;
        Object service = ContextCompat.getSystemService(context, ConnectivityManager.class);
        // This fails at once if the system returns no ConnectivityManager for this context.
        Intrinsics.checkNotNull(service);
        ConnectivityManager connectivityManager = (ConnectivityManager) service;

        Context appContext = context.getApplicationContext();
        // The provider is null when the application context does not implement
        // NetworkStatusProvider. Otherwise the application object itself serves as the provider.
        NetworkStatusProvider networkStatusProvider =
                appContext instanceof NetworkStatusProvider
                        ? (NetworkStatusProvider) appContext : null;

        return new NetworkStateManagerImpl(connectivityManager, networkStatusProvider);
    }

    public final OkHttpClient createAuthenticatedHttpClient(
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            AuthRepository authRepository,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors
    ) {
        Intrinsics.checkNotNullParameter(loggerInterceptor, "loggerInterceptor");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(networkStateManager, "networkStateManager");
        Intrinsics.checkNotNullParameter(networkInterceptors, "networkInterceptors");

        // The shared builder hands back interceptors and timeouts still unbuilt, so the
        // authenticator can be added before build.
        OkHttpClient.Builder builder = HttpClientBuilder.build2(
                companion,
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors
        );

        // When a response comes back 401, OkHttp asks TokenAuthenticator for a new request and
        // gives up if it returns null. Application interceptors run once per call, so the header
        // on that retried request is whatever the authenticator sets.
        return builder.authenticator(new TokenAuthenticator(authRepository, storage)).build();
    }

    public final OkHttpClient createHttpClient(
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors
    ) {
        Intrinsics.checkNotNullParameter(loggerInterceptor, "loggerInterceptor");
        Intrinsics.checkNotNullParameter(storage, "storage");
        Intrinsics.checkNotNullParameter(networkStateManager, "networkStateManager");
        Intrinsics.checkNotNullParameter(networkInterceptors, "networkInterceptors");

        // This is the same chain as the authenticated client without the authenticator, so a 401
        // is returned to the caller unchanged.
        return HttpClientBuilder.build2(
                companion,
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors
        ).build();
    }

    public final Retrofit createRetrofit(
            HttpUrl httpUrl,
            OkHttpClient client,
            Gson gson
    ) {
        Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");

        // Retrofit rejects a base URL whose path does not end in a slash, so a property override
        // that includes a path needs the trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    public final Retrofit createRetrofitWithAuth(
            HttpUrl httpUrl,
            OkHttpClient client,
            Gson gson
    ) {
        Intrinsics.checkNotNullParameter(httpUrl, "httpUrl");
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(gson, "gson");

        // The body is identical to createRetrofit, so the two Retrofit instances differ only in
        // the URL, client and Gson passed in.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    public final SocketManager createZeroMqRepository(
            ConnectionManager zeroMQHandler,
            Gson gson,
            CoroutineDispatcher dispatcher
    ) {
        Intrinsics.checkNotNullParameter(zeroMQHandler, "zeroMQHandler");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");

        return new RealTimeRepository(
                zeroMQHandler,
                gson,
                dispatcher
        );
    }

    public final ZContext createConcurrencyLimiter() {
        // ZContext(1) creates a ZeroMQ context with one I/O thread. Each call makes a new context,
        // and that context owns the sockets created from it until it is closed.
        return new ZContext(1);
    }

    // Helper class for building HTTP clients
    public static final class HttpClientBuilder {
        private HttpClientBuilder() {
        }

        private OkHttpClient.Builder buildClient(
                HttpLoggingInterceptor loggerInterceptor,
                LocalStorage storage,
                NetworkStateManager networkStateManager,
                Set<Interceptor> networkInterceptors
        ) {
            // Application interceptors run in the order they are added. The bearer header goes on
            // first, the error interceptor then wraps the logger and everything below it, and the
            // logger sees the header, which createLoggingInterceptor redacts.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new TokenAuthInterceptor(storage))
                    .addInterceptor(new ErrorHandlingInterceptor(networkStateManager))
                    .addInterceptor(loggerInterceptor);

            // Connect, read and write each get their own 40-second limit. A read that stalls for
            // 40 seconds fails with an IOException that ErrorHandlingInterceptor sees.
            OkHttpClient.Builder finalBuilder = builder
                    .connectTimeout(40L, TimeUnit.SECONDS)
                    .readTimeout(40L, TimeUnit.SECONDS)
                    .writeTimeout(40L, TimeUnit.SECONDS);

            // Network interceptors run after the connection is made, in the set's iteration order.
            // An empty set adds none.
            for (Interceptor interceptor : networkInterceptors) {
                finalBuilder.addNetworkInterceptor(interceptor);
            }

            return finalBuilder;
        }

        /**
         * A static bridge onto the private buildClient. It returns an unbuilt builder, so callers
         * can still change it before build.
         */
        public static OkHttpClient.Builder build2(HttpClientBuilder httpClientBuilder, HttpLoggingInterceptor loggerInterceptor, LocalStorage storage, NetworkStateManager networkStateManager, Set<Interceptor> networkInterceptors) {
            return httpClientBuilder.buildClient(loggerInterceptor, storage, networkStateManager, networkInterceptors);
        }
    }
}
