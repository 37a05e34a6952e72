package com.obvevia.premarket.ui.chart;

import C5.b_2;
import C5.d_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for ChartActivity. The constructor registers a callback that injects fields when it is
 * given a context.
 */
public abstract class Hilt_ChartActivity extends AppCompatActivity implements b_2 {
    private volatile A5.a_2 component;
    /**
     * The lock and the volatile field make the double-checked creation of component valid.
     */
    private final Object componentLock;
    private A5.g_2 componentManager;
    /**
     * Guards injection so it runs once even if the callback fires again.
     */
    private boolean injected;

    Hilt_ChartActivity() {
        this.componentLock = new Object();
        this.injected = false;
        injectOnAttach();
    }

    Hilt_ChartActivity(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
        injectOnAttach();
    }

    private void injectOnAttach() {
        J(new b.b_2() {
            public void a(Context context) {
                Hilt_ChartActivity.this.injectChartActivity();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof b_2) {
            // Runs only when the application implements b_2. Otherwise componentManager stays null
            // and onDestroy skips it.
            this.componentManager = getComponentManager().b();
            if (this.componentManager.b()) {
                this.componentManager.c(m());
            }
        }
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory l() {
        // The default factory is wrapped rather than replaced, and super's factory is passed
        // through.
        return z5.a_2.a(this, super.l());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        A5.g_2 activityComponentManager = this.componentManager;
        if (activityComponentManager != null) {
            activityComponentManager.a();
        }
    }

    public final A5.a_2 getComponentManager() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponentManager();
                }
            }
        }
        return this.component;
    }

    protected A5.a_2 createComponentManager() {
        return new A5.a_2(this);
    }

    protected void injectChartActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ChartActivityInjector) e()).injectChartActivity((ChartActivity) d_2.a(this));
        }
    }
}
