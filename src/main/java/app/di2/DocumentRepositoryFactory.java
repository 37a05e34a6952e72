/*
 * Builds a WarrantsRepository, concretely a FilterRepositoryImpl over the API service and DAO, via
 * RepositoryModule.INSTANCE.provideDocumentRepository. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.WarrantsRepository;

public abstract class DocumentRepositoryFactory implements Factory {
    public static WarrantsRepository get(
            ApiService api, PremarketDao database) {
        return (WarrantsRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideDocumentRepository(api, database));
    }
}
