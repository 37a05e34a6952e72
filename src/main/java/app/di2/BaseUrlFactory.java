package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.HttpUrl;

/**
 * Always yields the module's single fixed base URL.
 */
public abstract class BaseUrlFactory implements Factory {
    public static HttpUrl provideBaseUrl(NetworkModule module) {
        return (HttpUrl) Preconditions.checkNotNullFromProvides(module.createBaseUrl());
    }
}
