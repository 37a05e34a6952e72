package base;

import app.connection.NetworkStateManager;

import com.obvevia.premarket.ui.base.BaseActivity;

import premarket.repository.LocalStorage;

/** Members injector of BaseActivity: sets the storage and the network state manager. */
public final class ActivityInjector {
    private ActivityInjector() {
    }

    public static void injectStorage(BaseActivity instance, LocalStorage storage) {
        instance.storage = storage;
    }

    public static void injectNetworkStateManager(BaseActivity instance, NetworkStateManager networkStateManager) {
        instance.networkStateManager = networkStateManager;
    }
}
