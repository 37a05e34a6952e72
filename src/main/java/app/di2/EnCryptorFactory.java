package app.di2;

import D5.Factory;
import D5.Preconditions;
import app.crypto.Encryptor;

/**
 * Delegates to the module passed in; each call yields a new Encryptor.
 */
public abstract class EnCryptorFactory implements Factory {
    public static Encryptor get(CryptoModule module) {
        return (Encryptor) Preconditions.d(module.newEnCryptor());
    }
}
