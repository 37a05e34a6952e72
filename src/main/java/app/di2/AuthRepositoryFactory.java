/*
 * Builds the AuthRepository by handing the Retrofit, local storage, device token provider and IO
 * dispatcher to the given NetworkModule, which creates a RegistrationRepositoryImpl over an
 * AuthApiService. A null result throws NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.token.DeviceTokenProvider;
import retrofit2.Retrofit;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AuthRepositoryFactory implements Factory {
    public static AuthRepository provideAuthRepository(
            NetworkModule module, Retrofit retrofit, LocalStorage storage, DeviceTokenProvider deviceTokenProvider, CoroutineDispatcher ioDispatcher) {
        return (AuthRepository) Preconditions.checkNotNullFromProvides(
            module.createAuthRepository(retrofit, storage, deviceTokenProvider, ioDispatcher));
    }
}
