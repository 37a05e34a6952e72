/*
 * Builds a UserRepository, concretely a UserRepositoryImpl over the API service and LocalStorage,
 * via RepositoryModule.INSTANCE. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.api.ApiService;
import premarket.repository.LocalStorage;
import premarket.repository.UserRepository;

public abstract class StorageRepositoryFactory implements Factory {
    public static UserRepository get(
            ApiService api, LocalStorage storage) {
        return (UserRepository) Preconditions.checkNotNullFromProvides(
                RepositoryModule.INSTANCE.provideStorageRepository(api, storage));
    }
}
