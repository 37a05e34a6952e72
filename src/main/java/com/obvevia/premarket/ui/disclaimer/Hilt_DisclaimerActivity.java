package com.obvevia.premarket.ui.disclaimer;

import A5.a_2;
import A5.g_2;

import C5.b_2;
import C5.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_DisclaimerActivity extends AppCompatActivity implements b_2 {
    private g_2 componentManager;
    private volatile a_2 generatedComponent;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_DisclaimerActivity() {
        // The listener fires when the context becomes available, before onCreate, so injected
        // fields are set before subclass code runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new b.b_2() {
            @Override
            public void a(Context context) {
                Hilt_DisclaimerActivity.this.inject();
            }
        });
    }

    private void initComponentManager() {
        // Set up only when the application is itself a component holder. Otherwise
        // componentManager stays null and onDestroy skips it.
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

    /**
     * Double-checked locking. The volatile field makes the instance built inside the lock visible
     * to every thread.
     */
    public final a_2 getComponentManager() {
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
        // The flag keeps injection to a single run even if the listener fires more than once.
        if (!this.injected) {
            this.injected = true;
            ((DisclaimerActivityInjector) e()).injectDisclaimerActivity((DisclaimerActivity) d_2.a(this));
        }
    }

    Hilt_DisclaimerActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerInjectionListener();
    }
}
