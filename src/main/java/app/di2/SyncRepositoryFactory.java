/*
 * Builds a WatchlistRepository, concretely a ProductRepositoryImpl over the API service, DAO and
 * LocalStorage together, via RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.LocalStorage;
import premarket.repository.WatchlistRepository;

public abstract class SyncRepositoryFactory implements Factory {
    public static WatchlistRepository get(
            ApiService api, PremarketDao database, LocalStorage storage) {
        return (WatchlistRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideSyncRepository(api, database, storage));
    }
}
