/*
 * Hilt base for ChartActivity. It creates the activity component lazily and injects members once,
 * when ComponentActivity reports its context available during super.onCreate. After that call it
 * fetches the saved-state holder from the component manager and gives it default creation extras
 * if invalid; onDestroy clears the holder. View models are requested through a Hilt-wrapped
 * default factory.
 */
package com.obvevia.premarket.ui.chart;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ChartActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile together with the double-checked lock in getComponentManager, so all threads see
     * one fully built manager.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock;
    private SavedStateHandleHolder componentManager;
    /**
     * Stops a second injection if the context-available callback runs again.
     */
    private boolean injected;

    Hilt_ChartActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in each constructor, so injection happens inside super.onCreate, before
        // subclass onCreate code continues.
        injectOnAttach();
    }

    Hilt_ChartActivity(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
        injectOnAttach();
    }

    private void injectOnAttach() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context context) {
                Hilt_ChartActivity.this.injectChartActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            // Runs only when the application implements GeneratedComponentManagerHolder. Otherwise
            // componentManager stays null and onDestroy skips it.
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
        // Hilt view models get their dependencies from this factory; other view models fall back
        // to the AppCompat default passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: injection has already run there and created the component
        // manager reused here.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder activityComponentManager = this.componentManager;
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectChartActivity() {
        if (!this.injected) {
            // The flag is set before the cast and injection, so if either throws, a later call
            // does not retry.
            this.injected = true;
            ((ChartActivityInjector) generatedComponent()).injectChartActivity((ChartActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
