/*
 * Memberless abstract type joining three interfaces; a subclass must implement all their methods.
 */
package app.base;

import app.lifecycle.LifecycleInjector;
import app.ticker.ServiceInjector;
import app.viewmodel.ViewModelHolder;

public abstract class BaseService implements
        ServiceInjector,
        ViewModelHolder.Provider,
        LifecycleInjector {
}
