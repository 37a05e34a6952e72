/*
 * An abstract type with no members of its own that merges five interfaces, so a concrete subclass
 * must implement every method they declare.
 */
package app.base;

import app.di.ComponentBuilder;
import app.di.ComponentHolder;
import app.lifecycle.LifecycleInjector;
import app.context.ContextChecker;

public abstract class BaseController implements
        AppConfigurer,
        ContextChecker.Listener,
        ComponentBuilder.ActivityBuilder,
        ComponentHolder.Listener,
        LifecycleInjector {
}
