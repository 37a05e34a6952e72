/*
 * Builds an FxRepository, concretely an FxRepositoryImpl over the API service and DAO, via
 * RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.FxRepository;

public abstract class StatementRepositoryFactory implements Factory {
    public static FxRepository get(
            ApiService api, PremarketDao database) {
        return (FxRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideStatementRepository(api, database));
    }
}
