package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.api.ApiService;
import warrant.viewmodel.FilterRepository;

/**
 * Static-only entry point; each get call returns a new FilterRepository built from the api alone.
 */
public abstract class NotificationServiceFactory implements Factory {
    public static FilterRepository get(
            ApiService api) {
        return (FilterRepository) Preconditions.d(
                RepositoryModule.INSTANCE.provideNotificationService(api));
    }
}
