/*
 * Static setters that write values straight into fields of an existing AppApplication, one field
 * per method; nothing is checked, so a later call replaces whatever an earlier one stored.
 */
package app.base;

import androidx.work.Configuration;

import com.obvevia.premarket.AppApplication;
import premarket.repository.LocalStorage;

import java.util.Set;

public abstract class AppApplicationInjector {

    public static void injectInitializers(AppApplication instance, Set value) {
        instance.initializers = value;
    }

    public static void injectStorage(AppApplication instance, LocalStorage value) {
        instance.workerFactory = value;
    }

    public static void injectWorkConfiguration(AppApplication instance, Configuration value) {
        instance.workerConfiguration = value;
    }
}
