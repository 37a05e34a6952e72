/*
 * Builds a StockMarketRepository, concretely a MarketDataRepositoryImpl over the API service and
 * DAO, via RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import app.repository.PremarketDao;
import premarket.repository.StockMarketRepository;

public abstract class SettingsRepositoryFactory implements Factory {
    public static StockMarketRepository get(
            ApiService api, PremarketDao database) {
        return (StockMarketRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideSettingsRepository(api, database));
    }
}
