/*
 * Base application class that builds the Dagger application component lazily through
 * ApplicationComponentManager and injects the concrete AppApplication once, at the start of
 * onCreate. The component comes from DaggerAppComponent, given an ApplicationContextModule that
 * wraps this application.
 */
package com.obvevia.premarket;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.base.AppConfigurer;

import android.app.Application;

public abstract class Hilt_AppApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Guards inject so the component configures this application at most once, even if inject is
     * called again.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            // Invoked by the component manager when the component is first needed; the module
            // supplies this application as the graph's context.
            return DaggerAppComponent.builder()
                    .setApplicationModule(new ApplicationContextModule(Hilt_AppApplication.this))
                    .build();
        }
    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    };

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Hands this instance, typed as AppApplication, to the component's configure method, with the
     * component cast to AppConfigurer.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AppConfigurer) (generatedComponent()))
                    .configure((AppApplication) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so a subclass that calls super.onCreate first
        // finds its injected fields set when that call returns.
        inject();
        super.onCreate();
    }
}
