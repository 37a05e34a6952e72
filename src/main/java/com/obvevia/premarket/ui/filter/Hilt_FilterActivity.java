package com.obvevia.premarket.ui.filter;

import A5.a_2;
import A5.g_2;

import C5.b_2;
import C5.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseActivity;

import di.FilterActivityInjector;

public abstract class Hilt_FilterActivity extends BaseActivity implements b_2 {
    private g_2 componentManager;
    private volatile a_2 generatedComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_FilterActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so that injection happens when the context becomes
        // available, before onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                Hilt_FilterActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        // Set up only when the application is a component holder. Otherwise componentManager stays
        // null and onDestroy does nothing.
        if (getApplication() instanceof b_2) {
            this.componentManager = getComponentManager().b();
            if (this.componentManager.b()) {
                this.componentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return z5.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        g_2 manager = this.componentManager;
        if (manager != null) {
            manager.a();
        }
    }

    public final a_2 getComponentManager() {
        // Double-checked locking. The volatile field publishes the instance built inside the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = createComponentManager();
                }
            }
        }
        return this.generatedComponent;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void inject() {
        // The flag keeps injection to one run per instance.
        if (!this.injected) {
            this.injected = true;
            ((FilterActivityInjector) e()).injectFilterActivity((FilterActivity) d_2.a(this));
        }
    }
}
