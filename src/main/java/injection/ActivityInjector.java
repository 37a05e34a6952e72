package injection;

import com.obvevia.premarket.ui.main.MainActivity;

/**
 * Injector of MainActivity; the activity component implements it.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
