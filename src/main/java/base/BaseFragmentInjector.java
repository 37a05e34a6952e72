/*
 * Writes the shared LocalStorage and NetworkStateManager into a BaseNFragment's fields, one static
 * method for each field; the class keeps no state of its own.
 */
package base;

import app.connection.NetworkStateManager;

import com.obvevia.premarket.ui.base.BaseNFragment;

import premarket.repository.LocalStorage;

/** Members injector of BaseNFragment: sets the fields every screen fragment shares. */
public final class BaseFragmentInjector {
    /**
     * Private, and nothing in the class calls it, so no instance is ever made.
     */
    private BaseFragmentInjector() {
    }

    public static void injectStorage(BaseNFragment instance, LocalStorage storage) {
        instance.storage = storage;
    }

    public static void injectNetworkStateManager(BaseNFragment instance, NetworkStateManager networkStateManager) {
        instance.networkStateManager = networkStateManager;
    }
}
