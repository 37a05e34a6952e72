/*
 * Builds the crypto chain in steps. newEnCryptor and newDeCryptor each return a new instance,
 * provideCryptoController joins them with a Context into a SecurityController, and
 * provideSecureStorage wraps that controller into a SecureLocalStorage exposed as LocalStorage.
 * Unlike the singleton modules it has no INSTANCE and no fields, so callers pass a CryptoModule
 * object.
 */
package app.di2;

import android.content.Context;

import app.crypto.Encryptor;
import app.crypto.RsaDecryptor;
import app.crypto.SecurityController;
import kotlin.jvm.internal.Intrinsics;
import premarket.repository.LocalStorage;
import premarket.repository.SecureLocalStorage;

public final class CryptoModule {

    public final RsaDecryptor newDeCryptor() {
        return new RsaDecryptor();
    }

    public final Encryptor newEnCryptor() {
        return new Encryptor();
    }

    public final SecurityController provideCryptoController(
            Encryptor enCryptor,
            RsaDecryptor deCryptor,
            Context context
    ) {
        Intrinsics.checkNotNullParameter(enCryptor, "enCryptor");
        Intrinsics.checkNotNullParameter(deCryptor, "deCryptor");
        Intrinsics.checkNotNullParameter(context, "context");
        return new SecurityController(enCryptor, deCryptor, context);
    }

    public final LocalStorage provideSecureStorage(
            Context context,
            SecurityController securityController
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(securityController, "securityController");
        return new SecureLocalStorage(context, securityController);
    }
}
