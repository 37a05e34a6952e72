/*
 * Wires Hilt dependency injection into PromotionActivity. Each constructor registers a
 * context-available listener that calls inject, which injects the concrete activity through the
 * activity component cast to PromotionActivityInjector. onCreate then takes the component
 * manager's SavedStateHandleHolder and gives it the default view-model creation extras when it is
 * invalid, and onDestroy clears that holder. The component manager is built at most once, through
 * double-checked locking on a private lock.
 */
package com.obvevia.premarket.ui.promotion;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PromotionActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    
    private SavedStateHandleHolder componentHolder;

    /**
     * Volatile so the unlocked null test in getComponentManager sees a fully published manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject from asking the component to inject a second time if the context listener fires
     * again.
     */
    private boolean injected = false;

    Hilt_PromotionActivity() {
        super();
        this.setupContextListener();
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void injectIfNeeded() {
        // Injection from onCreate happens only when the application implements GeneratedComponentManager.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid; a valid holder is left
            // unchanged.
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is given super's factory as its delegate rather than replacing
        // it outright.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void setupContextListener() {
        // Injects as soon as the activity's context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override 
            public void onContextAvailable(Context context) {
                Hilt_PromotionActivity.this.inject();
            }
        });
    }

    
    /**
     * Protected so a subclass can supply another manager; it is only called from
     * getComponentManager, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder stays null when the application is not a GeneratedComponentManager, so there
        // is nothing to clear then.
        if (this.componentHolder != null) {
            this.componentHolder.clear();
        }
    }

    Hilt_PromotionActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.setupContextListener();
    }

    /**
     * The cast relies on the activity component implementing PromotionActivityInjector, and the
     * unsafe cast assumes this object is a PromotionActivity.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PromotionActivityInjector) this.generatedComponent()).injectActivity(((PromotionActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
