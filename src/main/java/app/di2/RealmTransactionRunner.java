/*
 * Runs a block against a newly opened default Realm and closes that Realm on both the normal and
 * the exception path, the same shape as Kotlin's use.
 */
package app.di2;

import kotlin.io.CloseableKt;
import app.repository.Callback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.realm.Realm;

public final class RealmTransactionRunner implements Callback {

    RealmTransactionRunner() {
    }

    @Override
    public Object execute(Function1 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        Realm realm = Realm.getDefaultInstance();
        Object result;
        try {
            result = block.invoke(realm);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(realm, th);
            }
        }
        // The Realm is closed before the result is returned, so the result must not rely on this
        // instance staying open.
        CloseableKt.closeFinally(realm, null);
        return result;
    }
}
