package alerts;

import com.obvevia.premarket.ui.alerts.AlertsFragment;

import java.util.concurrent.Executor;

/**
 * Members injector of AlertsFragment: sets the executor its list adapter runs on.
 */
public abstract class AlertsFragmentInjector {

    public static void injectExecutor(AlertsFragment instance, Executor executor) {
        instance.executor = executor;
    }
}
