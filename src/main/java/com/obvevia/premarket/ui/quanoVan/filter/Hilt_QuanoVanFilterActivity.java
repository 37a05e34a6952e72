/*
 * Injects QuanoVanFilterActivity through Hilt as soon as a context is available. It uses an
 * activity component manager that is created once, on first use, under a lock. onCreate links the
 * manager's SavedStateHandleHolder and gives it the default creation extras when the holder is
 * invalid; onDestroy clears it. The default view-model factory is routed through Hilt's activity
 * factory, which wraps the superclass factory.
 */
package com.obvevia.premarket.ui.quanoVan.filter;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.ActivityInjector;

/**
 * Base of QuanoVanFilterActivity that injects it through Hilt and owns its activity component.
 * The cast in inject means only QuanoVanFilterActivity may extend it.
 */
public abstract class Hilt_QuanoVanFilterActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * volatile, so the unlocked first check in getComponentManager sees a manager that another
     * thread has fully published.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHolder;
    /**
     * Keeps inject to one run per instance, even if the context listener fires more than once.
     */
    private boolean injected = false;

    Hilt_QuanoVanFilterActivity(int layout_res) {
        super(layout_res);
        // Registered in the constructor so the listener exists before creation dispatches context
        // availability; injected fields are therefore ready once super.onCreate returns.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedState() {
        // Runs only when the application takes part in Hilt components; otherwise savedStateHolder
        // stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHolder = getComponentManager().getSavedStateHandleHolder();
            if (savedStateHolder.isInvalid()) {
                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: after the first call, the lock is taken only by threads racing
        // on that first creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ActivityInjector injector = ((ActivityInjector) generatedComponent());
            injector.injectQuanoVanFilterActivity((QuanoVanFilterActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point inject has already run through the context
        // listener.
        initSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            savedStateHolder.clear();
        }
    }
}
