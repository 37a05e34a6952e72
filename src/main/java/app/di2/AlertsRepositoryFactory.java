/*
 * Gives dependency injection a static way to obtain the alerts repository built by
 * RepositoryModule from the API service and the local store.
 */
package app.di2;

import app.api.ApiService;
import app.repository.PremarketDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import premarket.repository.AlertsRepository;

/**
 * Static-only entry point; each call builds a fresh AlertsRepository through
 * RepositoryModule.INSTANCE.
 */
public abstract class AlertsRepositoryFactory implements Factory {
    public static AlertsRepository provideAlertsRepository(
            ApiService api, PremarketDao database) {
        // Throws instead of returning null from the module.
        return (AlertsRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideAlertsRepository(api, database));
    }
}
