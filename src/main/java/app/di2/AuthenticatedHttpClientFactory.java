package app.di2;

import java.util.Set;

import D5.Factory;
import D5.Preconditions;
import J6.Interceptor;
import J6.OkHttpClient;
import W6.HttpLoggingInterceptor;
import app.connection.NetworkStateManager;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;

/**
 * Like HttpClientFactory, but also needs an AuthRepository, which backs the TokenAuthenticator.
 * Each call creates a separate OkHttpClient from its own builder.
 */
public abstract class AuthenticatedHttpClientFactory implements Factory {
    public static OkHttpClient get(
            NetworkModule module,
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            AuthRepository authRepository,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors) {
        return (OkHttpClient) Preconditions.d(module.createAuthenticatedHttpClient(
                loggerInterceptor,
                storage,
                authRepository,
                networkStateManager,
                networkInterceptors));
    }
}
