package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.WarrantsRepository;

/**
 * Static-only entry point; each get call builds a fresh WarrantsRepository through
 * RepositoryModule.INSTANCE.
 */
public abstract class DocumentRepositoryFactory implements Factory {
    public static WarrantsRepository get(
            ApiService api, PremarketDao database) {
        return (WarrantsRepository) Preconditions.d(
                RepositoryModule.INSTANCE.provideDocumentRepository(api, database));
    }
}
