/*
 * Declares a single inject method that takes a MostActiveFragment and returns nothing.
 */
package app.mostactive.ui;

import com.obvevia.premarket.ui.mostActive.MostActiveFragment;

public interface MostActiveInjector {
    void inject(MostActiveFragment fragment);
}
