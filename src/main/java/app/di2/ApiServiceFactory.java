/*
 * Turns the given Retrofit into an ApiService through the supplied NetworkModule instance, and
 * throws NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import retrofit2.Retrofit;

public abstract class ApiServiceFactory implements Factory {
    public static ApiService provideApiService(
            NetworkModule module, Retrofit retrofit) {
        return (ApiService) Preconditions.checkNotNullFromProvides(
            module.createApiService(retrofit));
    }
}
