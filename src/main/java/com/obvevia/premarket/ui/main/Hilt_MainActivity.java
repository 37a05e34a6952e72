/*
 * Sets up dependency injection for MainActivity through Hilt's ActivityComponentManager. The
 * constructor registers a context-available listener, so inject() runs before onCreate, and the
 * injected flag keeps it to one call. componentManager() creates one manager per activity and
 * caches it, and both injection and generatedComponent() go through it. When the application is a
 * GeneratedComponentManager, onCreate fetches the SavedStateHandleHolder, and onDestroy clears
 * that same holder.
 */
package com.obvevia.premarket.ui.main;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import injection.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MainActivity extends BaseNActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock;
    private boolean injected;

    /**
     * Registration has to happen in the constructor so the listener is in place before the context
     * becomes available.
     */
    Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
        registerInjector();
    }

    private void  injectIfNeeded() {
        // The holder is only fetched when the application takes part in component generation, so
        // otherwise it stays null and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default creation extras, so that
            // SavedStateHandles created later have the data they need.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    /**
     * Setting injected before the injector call means a second context-available callback cannot
     * inject the members twice.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels requested through the default factory can be
        // built by the activity's component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copying to a local and null-checking covers the case where injectIfNeeded never assigned
        // a holder.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    /**
     * Double-checked locking: the volatile cache makes a built manager visible to other threads,
     * and the second check under componentLock stops two threads from both creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = createComponentManager();
                }
            }
        }
        return this.componentManagerCache;
    }

    private volatile ActivityComponentManager componentManagerCache;

    /**
     * Protected so a subclass can supply its own manager, but componentManager() still calls it at
     * most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
