/*
 * Returns a new RsaDecryptor from the given CryptoModule, and throws NullPointerException if none
 * comes back.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.crypto.RsaDecryptor;

public abstract class DeCryptorFactory implements Factory {
    public static RsaDecryptor get(CryptoModule module) {
        return (RsaDecryptor) Preconditions.checkNotNullFromProvides(module.newDeCryptor());
    }
}
