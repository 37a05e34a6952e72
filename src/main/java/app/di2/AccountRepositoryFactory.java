/*
 * Builds a ListRepository by passing the API service and DAO to
 * RepositoryModule.INSTANCE.provideAccountRepository. A null result makes checkNotNullFromProvides
 * throw NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.ListRepository;

public abstract class AccountRepositoryFactory implements Factory {
    public static ListRepository get(
            ApiService api, PremarketDao database) {
        return (ListRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideAccountRepository(api, database));
    }
}
