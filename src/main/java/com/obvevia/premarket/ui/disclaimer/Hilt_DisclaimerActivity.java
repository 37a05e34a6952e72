/*
 * Base activity that lets Hilt inject DisclaimerActivity: a listener added in each constructor
 * injects once when the context becomes available, the component manager is created lazily under a
 * lock, and view models get Hilt's activity factory. After super.onCreate the saved-state holder
 * is taken from that manager and given default extras if it is invalid, and onDestroy clears it.
 */
package com.obvevia.premarket.ui.disclaimer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DisclaimerActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentManager;
    /**
     * volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager generatedComponent;
    private final Object componentLock = new Object();
    /**
     * Set before injecting so a repeated inject call does nothing.
     */
    private boolean injected = false;

    Hilt_DisclaimerActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_DisclaimerActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        // Only an application that is itself a component manager yields a holder; otherwise
        // componentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentManager = getComponentManager().getSavedStateHandleHolder();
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
        // Passes the superclass's default factory to Hilt's activity factory, whose result is used
        // in its place for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
        if (manager != null) {
            manager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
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
            ((DisclaimerActivityInjector) generatedComponent()).injectDisclaimerActivity((DisclaimerActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Same listener registration as the no-argument constructor; the layout id goes on to
     * AppCompatActivity.
     */
    Hilt_DisclaimerActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionListener();
    }
}
