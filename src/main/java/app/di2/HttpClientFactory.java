/*
 * Produces the plain OkHttpClient. The NetworkModule applies the bearer-token, error-handling and
 * logging interceptors, 40-second timeouts and the given network interceptors, but adds no
 * authenticator, so a 401 response reaches the caller as it is.
 */
package app.di2;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.connection.NetworkStateManager;
import premarket.repository.LocalStorage;

public abstract class HttpClientFactory implements Factory {
    public static OkHttpClient provideHttpClient(
            NetworkModule module,
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors) {
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(module.createHttpClient(
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors));
    }
}
