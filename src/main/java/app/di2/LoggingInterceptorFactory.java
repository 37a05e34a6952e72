/*
 * Returns the body-level HttpLoggingInterceptor from the given NetworkModule, which redacts the
 * Authorization header. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingInterceptorFactory implements Factory {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule module) {
        return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(
            module.createLoggingInterceptor());
    }
}
