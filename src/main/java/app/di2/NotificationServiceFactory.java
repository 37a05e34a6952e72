/*
 * Builds a FilterRepository, a DefaultFilterRepository over the API service alone, via
 * RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import warrant.viewmodel.FilterRepository;

public abstract class NotificationServiceFactory implements Factory {
    public static FilterRepository get(
            ApiService api) {
        return (FilterRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideNotificationService(api));
    }
}
