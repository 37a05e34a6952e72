package app.di2;

import D5.Factory;
import D5.Preconditions;
import W6.HttpLoggingInterceptor;

/**
 * Each call returns a new logging interceptor with Authorization redacted.
 */
public abstract class LoggingInterceptorFactory implements Factory {
    public static HttpLoggingInterceptor get(NetworkModule module) {
        return (HttpLoggingInterceptor) Preconditions.d(
            module.createLoggingInterceptor());
    }
}
