package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.QuanoVanRepository;

/**
 * Static-only entry point; each get call builds a fresh QuanoVanRepository through
 * RepositoryModule.INSTANCE.
 */
public abstract class ProfileRepositoryFactory implements Factory {
    public static QuanoVanRepository get(
            ApiService api, PremarketDao database) {
        return (QuanoVanRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideProfileRepository(api, database));
    }
}
