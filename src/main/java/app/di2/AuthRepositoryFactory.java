package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.token.DeviceTokenProvider;
import c7.Retrofit;
import premarket.repository.AuthRepository;
import premarket.repository.LocalStorage;
import app.coroutine.CoroutineDispatcher;

/**
 * Each call creates a new RegistrationRepositoryImpl. Its auth requests use the client of the
 * retrofit supplied here.
 */
public abstract class AuthRepositoryFactory implements Factory {
    public static AuthRepository get(
            NetworkModule module, Retrofit retrofit, LocalStorage storage, DeviceTokenProvider deviceTokenProvider, CoroutineDispatcher ioDispatcher) {
        return (AuthRepository) Preconditions.d(
            module.createAuthRepository(retrofit, storage, deviceTokenProvider, ioDispatcher));
    }
}
