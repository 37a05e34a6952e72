package com.obvevia.premarket.ui.settings;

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

import injection.SettingsFragmentComponent;

import com.obvevia.premarket.ui.base.BaseNFragment;

public abstract class Hilt_SettingsFragment extends BaseNFragment implements b_2 {

    private ContextWrapper componentContext;

    private boolean isActivityContext;

    private volatile f_2 componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_SettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object e() {
        return this.getComponentManager().e();
    }

    @Override
    public F_2.c_2 l() {
        return z5.a_2.b(this, super.l());
    }

    /**
     * Double-checked locking: the volatile field and the lock make createComponentManager run at
     * most once across threads.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void u0(Activity activity) {
        super.u0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach must reach the same activity as the existing wrapper; otherwise the
        // check fails with this message.
        c_2.c(
            contextWrapper == null || f_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public Context x() {
        // Returns null while the base context is null, unless isActivityContext was set; otherwise
        // returns the wrapper, never the base context.
        if (super.x() == null && !this.isActivityContext) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    private void ensureContext() {
        // The wrapper and flag are built once; later calls keep them even if super.x() changes.
        if (this.componentContext == null) {
            this.componentContext = f_2.b(super.x(), this);
            this.isActivityContext = w5.a_2.a(super.x());
        }
    }

    @Override
    public LayoutInflater H0(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.H0(savedInstanceState);
        // Clones the inflater so views inflate with the context from f_2.c instead of the parent
        // one.
        return localInflater.cloneInContext(f_2.c(localInflater, this));
    }

    protected void injectOnce() {
        // Both u0 and v0 call this, so the flag keeps injection to one run.
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.e()).inject(((SettingsFragment) d_2.a(this)));
        }
    }
}
