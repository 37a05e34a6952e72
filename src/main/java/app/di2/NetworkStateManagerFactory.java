/*
 * Builds the NetworkStateManager from a Context via the given NetworkModule, which needs a
 * ConnectivityManager. A null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.connection.NetworkStateManager;

public abstract class NetworkStateManagerFactory implements Factory {
    public static NetworkStateManager provideNetworkStateManager(
            NetworkModule module, Context context) {
        return (NetworkStateManager) Preconditions.checkNotNullFromProvides(
            module.createNetworkStateManager(context));
    }
}
