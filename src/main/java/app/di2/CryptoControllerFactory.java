/*
 * Combines an Encryptor, an RsaDecryptor and a Context into a SecurityController through the given
 * CryptoModule. The caller supplies all three, and a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.crypto.Encryptor;
import app.crypto.RsaDecryptor;
import app.crypto.SecurityController;

public abstract class CryptoControllerFactory implements Factory {
    public static SecurityController get(
            CryptoModule module, Encryptor enCryptor, RsaDecryptor deCryptor, Context context) {
        return (SecurityController) Preconditions.checkNotNullFromProvides(module.provideCryptoController(enCryptor, deCryptor, context));
    }
}
