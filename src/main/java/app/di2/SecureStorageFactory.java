package app.di2;

import android.content.Context;

import D5.Factory;
import D5.Preconditions;
import app.crypto.SecurityController;
import premarket.repository.LocalStorage;

/**
 * Each call wraps the given SecurityController in a new SecureLocalStorage bound to the context.
 */
public abstract class SecureStorageFactory implements Factory {
    public static LocalStorage get(
            CryptoModule module, Context context, SecurityController securityController) {
        return (LocalStorage) Preconditions.d(module.provideSecureStorage(context, securityController));
    }
}
