/*
 * Gives dependency injection a static way to obtain the news repository built by RepositoryModule
 * from the API service and the local store.
 */
package app.di2;

import app.api.ApiService;
import app.repository.PremarketDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import premarket.repository.NewsRepository;

/**
 * Static-only entry point; each call builds a fresh NewsRepository through
 * RepositoryModule.INSTANCE.
 */
public abstract class NewsRepositoryFactory implements Factory {
    public static NewsRepository provideNewsRepository(
            ApiService api, PremarketDao database) {
        // Throws rather than returning a null repository.
        return (NewsRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideNewsRepository(api, database));
    }
}
