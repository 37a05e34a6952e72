package app.di2;

import java.util.Set;

import D5.Factory;
import D5.Preconditions;
import J6.Interceptor;
import J6.OkHttpClient;
import W6.HttpLoggingInterceptor;
import app.connection.NetworkStateManager;
import premarket.repository.LocalStorage;

/**
 * Builds a client without TokenAuthenticator; requests still get the Bearer header from the shared
 * interceptor chain. Each call returns a new OkHttpClient.
 */
public abstract class HttpClientFactory implements Factory {
    public static OkHttpClient get(
            NetworkModule module,
            HttpLoggingInterceptor loggerInterceptor,
            LocalStorage storage,
            NetworkStateManager networkStateManager,
            Set<Interceptor> networkInterceptors) {
        return (OkHttpClient) Preconditions.d(module.createHttpClient(
                loggerInterceptor,
                storage,
                networkStateManager,
                networkInterceptors));
    }
}
