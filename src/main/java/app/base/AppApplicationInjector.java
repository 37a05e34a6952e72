package app.base;

import androidx.work.a_2;

import com.obvevia.premarket.AppApplication;
import premarket.repository.LocalStorage;

import java.util.Set;

/**
 * Each static setter stores its argument straight into one AppApplication field, with no check or
 * copy.
 */
public abstract class AppApplicationInjector {

    public static void setSymbols(AppApplication instance, Set value) {
        instance.initializers = value;
    }

    public static void setSettings(AppApplication instance, LocalStorage value) {
        instance.workerFactory = value;
    }

    public static void setWorkConfiguration(AppApplication instance, a_2 value) {
        instance.workerConfiguration = value;
    }
}
