/*
 * Builds an InfoRepository, concretely a PromotionRepositoryImpl over the API service and
 * LocalStorage, via RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import premarket.repository.InfoRepository;
import premarket.repository.LocalStorage;

public abstract class SessionRepositoryFactory implements Factory {
    public static InfoRepository get(
            ApiService api, LocalStorage storage) {
        return (InfoRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideSessionRepository(api, storage));
    }
}
