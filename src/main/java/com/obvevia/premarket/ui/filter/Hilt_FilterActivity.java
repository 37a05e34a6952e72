/*
 * Base for FilterActivity that connects it to Hilt: field injection is triggered once by a
 * context-available listener, the component manager is built on first demand, and view models get
 * Hilt's activity factory. It extends BaseActivity and passes the layout id through; the
 * saved-state holder is taken in onCreate and cleared in onDestroy.
 */
package com.obvevia.premarket.ui.filter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseActivity;

import di.FilterActivityInjector;

public abstract class Hilt_FilterActivity extends BaseActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;
    /**
     * Read outside the lock in getComponentManager; volatile makes the null check there see a
     * finished assignment.
     */
    private volatile ActivityComponentManager generatedComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_FilterActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so injection happens as soon as the context is available,
        // ahead of any subclass onCreate code.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FilterActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is filled with the activity's default creation extras; a valid one
            // is left as it is.
            if (this.componentManager.isInvalid()) {
                this.componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder manager = this.componentManager;
        // Null when the application is not a component manager, since initComponentManager then
        // assigns nothing.
        if (manager != null) {
            manager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from each creating one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponentManager();
                }
            }
        }
        return this.generatedComponent;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FilterActivityInjector) generatedComponent()).injectFilterActivity((FilterActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
