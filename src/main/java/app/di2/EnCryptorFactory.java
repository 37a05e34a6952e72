/*
 * Returns a new Encryptor from the given CryptoModule, and throws NullPointerException if none
 * comes back.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.crypto.Encryptor;

public abstract class EnCryptorFactory implements Factory {
    public static Encryptor get(CryptoModule module) {
        return (Encryptor) Preconditions.checkNotNullFromProvides(module.newEnCryptor());
    }
}
