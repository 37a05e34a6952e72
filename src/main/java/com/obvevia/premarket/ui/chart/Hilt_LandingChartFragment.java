package com.obvevia.premarket.ui.chart;

import A5.f_2;

import C5.b_2;
import C5.c_2;
import C5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

/**
 * Hilt base for LandingChartFragment. It injects on attach and hands out a wrapped context and
 * inflater.
 */
public abstract class Hilt_LandingChartFragment extends BaseNFragment implements b_2 {
    private final Object componentLock;
    private volatile f_2 componentManager;
    private ContextWrapper contextWrapper;
    /**
     * Set once, together with contextWrapper, from the first attach.
     */
    private boolean hasFragmentContext;
    private boolean injected;

    Hilt_LandingChartFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.x(), this);
            this.hasFragmentContext = w5.a_2.a(super.x());
        }
    }

    @Override
    public LayoutInflater H0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.H0(savedInstanceState);
        // Views inflated by this fragment get the wrapped context instead of the host's.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory l() {
        return z5.a_2.b(this, super.l());
    }

    /**
     * The volatile field and the lock make this double-checked creation valid.
     */
    public final f_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        // A retained fragment reattached to another activity would keep a stale wrapper, so a
        // different activity fails this check.
        c_2.c(this.contextWrapper == null || f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectLandingChartFragment();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        // Both attach callbacks may run, and the injected flag keeps injection to one call.
        ensureContext();
        injectLandingChartFragment();
    }

    protected void injectLandingChartFragment() {
        if (!this.injected) {
            this.injected = true;
            ((LandingChartFragmentInjector) e()).injectLandingChartFragment((LandingChartFragment) d_2.a(this));
        }
    }

    @Override
    public Context x() {
        Context superContext = super.x();
        // Before attach this returns null rather than wrapping a missing context.
        if (superContext == null && !this.hasFragmentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
