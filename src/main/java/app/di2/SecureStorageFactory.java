/*
 * Returns the LocalStorage as a SecureLocalStorage built by the given CryptoModule from a Context
 * and a SecurityController. A null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.crypto.SecurityController;
import premarket.repository.LocalStorage;

public abstract class SecureStorageFactory implements Factory {
    public static LocalStorage provideSecureStorage(
            CryptoModule module, Context context, SecurityController securityController) {
        return (LocalStorage) Preconditions.checkNotNullFromProvides(module.provideSecureStorage(context, securityController));
    }
}
