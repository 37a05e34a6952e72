package base;

import com.obvevia.premarket.ui.main.MainActivity;

import premarket.repository.LocalStorage;

/**
 * Members injector of MainActivity: sets the storage its base class reads.
 */
public abstract class MainActivityInjector {

    public static void injectStorage(MainActivity instance, LocalStorage storage) {
        instance.storage = storage;
    }
}
