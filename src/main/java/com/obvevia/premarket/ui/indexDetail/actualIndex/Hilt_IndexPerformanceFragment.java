package com.obvevia.premarket.ui.indexDetail.actualIndex;

import managers.FragmentComponentManager;

import components.GeneratedComponentManagerHolder;
import components.Preconditions;
import components.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.F_2;

import common.IndexPerformanceFragment_GeneratedInjector;

import com.obvevia.premarket.ui.base.BaseNFragment;

import contexts.ContextChecker;

import factories.DefaultCreationExtras;

/**
 * Base that owns the component manager and context wrapper for IndexPerformanceFragment. It runs
 * injection at most once per instance.
 */
public abstract class Hilt_IndexPerformanceFragment extends BaseNFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean contextInjected;
    private boolean injected;

    Hilt_IndexPerformanceFragment(int i) {
        super(i);
        this.injected = false;
    }

    /**
     * Idempotent: after the first call the wrapper and contextInjected stay fixed, so the fragment
     * keeps the context it first wrapped.
     */
    private void injectContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.x(), this);
            this.contextInjected = ContextChecker.isContextInjected(super.x());
        }
    }

    @Override
    public LayoutInflater H0(Bundle bundle) {
        LayoutInflater inflater = super.H0(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createLayoutInflater(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public F_2.c_2 l() {
        return DefaultCreationExtras.create(this, super.l());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so createComponentManager runs once even if
        // several threads call this together.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built for one activity must not be reused with another, so a second attach to
        // a different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both u0 and v0 reach this pair. The null check and the injected flag make the repeat a
        // no-op.
        injectContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        injectContext();
        inject();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject a second time.
            this.injected = true;
            ((IndexPerformanceFragment_GeneratedInjector) generatedComponent()).injectIndexPerformanceFragment((IndexPerformanceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context x() {
        // Returns null only while the base context is missing and was never injected. Otherwise
        // the wrapper is created on demand.
        if (super.x() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.contextWrapper;
    }
}
