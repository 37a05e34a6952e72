package app.di2;

import android.content.Context;

import D5.Factory;
import D5.Preconditions;
import app.connection.NetworkStateManager;

/**
 * Each call builds a new manager. The provider may be null when the application context lacks it.
 */
public abstract class NetworkStateManagerFactory implements Factory {
    public static NetworkStateManager get(
            NetworkModule module, Context context) {
        return (NetworkStateManager) Preconditions.d(
            module.createNetworkStateManager(context));
    }
}
