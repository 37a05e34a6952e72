package app.di2;

import D5.Factory;
import D5.Preconditions;
import J6.HttpUrl;

/**
 * Always yields the module's single fixed base URL.
 */
public abstract class BaseUrlFactory implements Factory {
    public static HttpUrl get(NetworkModule module) {
        return (HttpUrl) Preconditions.d(module.createBaseUrl());
    }
}
