package com.obvevia.premarket.ui.quanoVan.details;

import A5.f_2;

import C5.b_2;
import C5.c_2;
import C5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F_2;

import com.obvevia.premarket.ui.base.BaseNFragment;

import injectors.MiniFutureDetailsCallback;

/**
 * Injection happens at most once per instance. u0 and v0 both call injectIfNeeded, and the
 * injected flag turns the second call into a no-op.
 */
public abstract class Hilt_MiniFutureDetailsFragment extends BaseNFragment implements b_2 {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile f_2 componentManager;
    private boolean injected = false;
    private boolean isInjectable;

    Hilt_MiniFutureDetailsFragment(int i) {
        super(i);
    }

    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.x(), this);
            this.isInjectable = w5.a_2.a(super.x());
        }
    }

    @Override
    public LayoutInflater H0(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.H0(bundle);
        return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        return componentManager().e();
    }

    @Override
    public F_2.c_2 l() {
        return z5.a_2.b(this, super.l());
    }

    /**
     * Double-checked creation. The volatile field and the lock ensure all threads see one manager,
     * built on first use.
     */
    public final f_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void u0(Activity activity) {
        super.u0(activity);
        // This check passes on the first attach, while componentContext is still null. A later
        // attach must match the context already stored.
        c_2.c(this.componentContext == null || f_2.d(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        initContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        // The flag is set before attaching, so a reentrant call cannot inject twice.
        if (!this.injected) {
            this.injected = true;
            ((MiniFutureDetailsCallback) e()).attachTo((MiniFutureDetailsFragment) d_2.a(this));
        }
    }

    @Override
    public Context x() {
        // isInjectable stays false until initContext runs, so a detached fragment that was never
        // initialised returns null here.
        if (super.x() == null && !this.isInjectable) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
