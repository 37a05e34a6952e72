/*
 * Adds no members; it only merges three injector interfaces into one abstract base.
 */
package app.base;

import app.ticker.WidgetInjector;
import app.lifecycle.LifecycleInjector;
import app.home.HomeFragmentInjector;

public abstract class BaseWidget implements HomeFragmentInjector, WidgetInjector, LifecycleInjector {

}
