package com.obvevia.premarket.ui.promotion;

import C5.b_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.F_2;

public abstract class Hilt_PromotionActivity extends AppCompatActivity implements b_2 {
    
    private A5.g_2 componentHolder;

    private volatile A5.a_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_PromotionActivity() {
        super();
        this.setupContextListener();
    }

    @Override
    public final Object e() {
        return this.getComponentManager().e();
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure createComponentManager runs
     * at most once, even when called from several threads.
     */
    public final A5.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void injectIfNeeded() {
        // Injection from onCreate happens only when the application implements b_2.
        if (this.getApplication() instanceof b_2) {
            this.componentHolder = this.getComponentManager().b();
            if (this.componentHolder.b()) {
                this.componentHolder.c(m());
            }
        }
    }

    @Override
    public F_2.c_2 l() {
        return z5.a_2.a(this, super.l());
    }

    private void setupContextListener() {
        // Injects as soon as the activity's context becomes available.
        J(new b.b_2() {

            @Override 
            public void a(Context context) {
                Hilt_PromotionActivity.this.inject();
            }
        });
    }

    
    protected A5.a_2 createComponentManager() {
        return new A5.a_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder is set only when injectIfNeeded took the b_2 branch, so it can still be
        // null here.
        if (this.componentHolder != null) {
            this.componentHolder.a();
        }
    }

    Hilt_PromotionActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.setupContextListener();
    }

    protected void inject() {
        // Setting the flag first makes repeat calls from the context listener do nothing.
        if (!this.injected) {
            this.injected = true;
            ((PromotionActivityInjector) this.e()).injectActivity(((PromotionActivity) C5.d_2.a(this)));
        }
    }
}
