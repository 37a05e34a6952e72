package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.api.ApiService;
import c7.Retrofit;

/**
 * Each call asks the given Retrofit for a new ApiService implementation.
 */
public abstract class ApiServiceFactory implements Factory {
    public static ApiService get(
            NetworkModule module, Retrofit retrofit) {
        return (ApiService) Preconditions.d(
            module.createApiService(retrofit));
    }
}
