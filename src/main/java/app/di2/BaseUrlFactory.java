package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

/**
 * Yields the module's base URL: the code's own unless the system property premarket.baseUrl is set.
 */
public abstract class BaseUrlFactory implements Factory {
    public static HttpUrl provideBaseUrl(NetworkModule module) {
        return (HttpUrl) Preconditions.checkNotNullFromProvides(module.createBaseUrl());
    }
}
