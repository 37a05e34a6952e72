/*
 * Produces the OkHttpClient that carries a TokenAuthenticator built from the AuthRepository and
 * storage, on top of the shared interceptor chain and timeouts.
 * NetworkModule.createAuthenticatedHttpClient does all of the assembly.
 */
package app.di2;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.connection.NetworkStateManager;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;

public abstract class AuthenticatedHttpClientFactory implements Factory {
    public static OkHttpClient provideAuthenticatedHttpClient(
            NetworkModule module,
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            AuthRepository authRepository,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors) {
        // The interceptor set is added as network interceptors in its iteration order. A null
        // client from the module throws NullPointerException.
        return (OkHttpClient) Preconditions.checkNotNullFromProvides(module.createAuthenticatedHttpClient(
                loggerInterceptor,
                storage,
                authRepository,
                networkStateManager,
                networkInterceptors));
    }
}
