package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.CryptoRepository;

/**
 * Static-only entry point; each get call builds a fresh CryptoRepository through
 * RepositoryModule.INSTANCE.
 */
public abstract class CardRepositoryFactory implements Factory {
    public static CryptoRepository get(
            ApiService api, PremarketDao database) {
        return (CryptoRepository) Preconditions.d(
                RepositoryModule.INSTANCE.provideCardRepository(api, database));
    }
}
