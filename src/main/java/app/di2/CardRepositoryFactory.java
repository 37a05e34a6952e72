/*
 * Builds a CryptoRepository, concretely a CryptoRepositoryImpl over the API service and DAO, via
 * RepositoryModule.INSTANCE.provideCardRepository. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.CryptoRepository;

public abstract class CardRepositoryFactory implements Factory {
    public static CryptoRepository get(
            ApiService api, PremarketDao database) {
        return (CryptoRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideCardRepository(api, database));
    }
}
