package app.di2;

import android.content.Context;

import D5.Factory;
import D5.Preconditions;
import app.crypto.Encryptor;
import app.crypto.RsaDecryptor;
import app.crypto.SecurityController;

/**
 * Needs an encryptor and a decryptor already built, plus a context. Each call returns a new
 * SecurityController.
 */
public abstract class CryptoControllerFactory implements Factory {
    public static SecurityController get(
            CryptoModule module, Encryptor enCryptor, RsaDecryptor deCryptor, Context context) {
        return (SecurityController) Preconditions.d(module.provideCryptoController(enCryptor, deCryptor, context));
    }
}
