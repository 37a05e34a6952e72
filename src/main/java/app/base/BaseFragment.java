/*
 * Declares nothing itself; it joins four interfaces into one abstract base whose subclasses must
 * implement them all.
 */
package app.base;

import app.di.ActivityComponent;
import app.di.ComponentBuilder;
import app.lifecycle.LifecycleInjector;
import app.ticker.FragmentBinder;

public abstract class BaseFragment implements
        FragmentBinder,
        ActivityComponent.Provider,
        ComponentBuilder.FragmentBuilder,
        LifecycleInjector {
}
