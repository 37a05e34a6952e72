/*
 * Builds a TransactionRepository, concretely a TransactionRepositoryImpl over the API service and
 * DAO, via RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.TransactionRepository;

public abstract class TransactionRepositoryFactory implements Factory {
    public static TransactionRepository get(
            ApiService api, PremarketDao database) {
        return (TransactionRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideTransactionRepository(api, database));
    }
}
