package com.obvevia.premarket.ui.main;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.UnsafeCasts;

import hiltmanagers.ActivityComponentManager;
import hiltmanagers.SavedStateHandleHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNActivity;

import contextaware.OnContextAvailableListener;

import injection.ActivityInjector;

import hiltlifecycle.DefaultViewModelFactories;

/**
 * Base for MainActivity that injects it once through a lazily created, per-activity
 * ActivityComponentManager. The component and injection are set up here so MainActivity only
 * declares what it needs.
 */
public abstract class Hilt_MainActivity extends BaseNActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final Object componentLock;
    private boolean injected;

    Hilt_MainActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so injection is tied to the context-available callback,
        // not to onCreate of any subclass.
        registerInjector();
    }

    private void  injectIfNeeded() {
        // Only an application that is itself a GeneratedComponentManager gets a holder. Otherwise
        // savedStateHandleHolder stays null and onDestroy skips the release.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = componentManager().b();
            if (this.savedStateHandleHolder.b()) {
                this.savedStateHandleHolder.c(m());
            }
        }
    }

    private void registerInjector() {
        J(new OnContextAvailableListener() {
            @Override
            public void a(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    protected void inject() {
        // One-shot: the flag is set before injecting, so a repeated callback never injects a
        // second time.
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) e()).injectMainActivity((MainActivity) UnsafeCasts.a(this));
        }
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public ViewModelProvider.Factory l() {
        return DefaultViewModelFactories.a(this, super.l());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectIfNeeded found no generated application component.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.a();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking, so every caller shares one manager per activity. The field is
        // volatile so other threads never see a partly built manager.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
}
