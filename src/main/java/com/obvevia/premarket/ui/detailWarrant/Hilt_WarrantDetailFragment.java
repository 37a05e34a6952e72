package com.obvevia.premarket.ui.detailWarrant;

import A5.FragmentComponentManager;

import C5.Preconditions;
import C5.b_2;

import injection.WarrantDetailInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import w5.a_2;

public abstract class Hilt_WarrantDetailFragment extends BaseNFragment implements b_2 {

    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean contextInjectable;

    /**
     * Guards inject so injection runs once, although both attach overloads call it.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    Hilt_WarrantDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        // The wrapper and the injectable flag are set together and only once; later calls keep the
        // first values.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.b(super.x(), this);
            contextInjectable = a_2.a(super.x());
        }
    }

    @Override
    public void u0(Activity activity) {
        super.u0(activity);
        // A second attach with a different activity fails here, because the cached wrapper stays
        // bound to the first one.
        Preconditions.c (contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }

    @Override
    public void v0(Context context) {
        super.v0(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public Context x() {
        // Returns null only when there is no underlying context and it was not marked injectable;
        // otherwise the wrapper is built on demand.
        if (super.x() == null && !this.contextInjectable) {
            return null;
        }
        this.initializeContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater H0(Bundle savedInstanceState) {
        LayoutInflater inflator = super.H0(savedInstanceState);
        return inflator.cloneInContext(FragmentComponentManager.c(inflator, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checked again under the lock, so two racing threads cannot each create a
                // manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    /**
     * Called at most once per instance, from getComponentManager under the lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The casts fail unless the component implements WarrantDetailInjector and this instance
        // is a WarrantDetailFragment.
        if (!injected) {
            injected = true;
            ((WarrantDetailInjector) e()).injectWarrantDetailFragment((WarrantDetailFragment) C5.UnsafeCasts.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory l() {
        return z5.DefaultViewModelFactories.b(this, super.l());
    }
}
