/*
 * Initialises Realm with a new default configuration and returns a RealmTransactionRunner. A null
 * result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.repository.Callback;

public abstract class RealmInstanceFactory implements Factory {
    public static Callback get(Context context) {
        return (Callback) Preconditions.checkNotNullFromProvides(RealmModule.INSTANCE.createRealmInstance(context));
    }
}
