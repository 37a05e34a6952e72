/*
 * Gives the fragment a context wrapper so its dependencies come from a fragment-level Hilt
 * component, and injects its fields when it attaches. Both onAttach overloads run
 * initializeContext and then inject. inject asks generatedComponent for the component, and
 * getComponentManager creates the manager once under a lock. getContext and onGetLayoutInflater
 * hand out the same kind of wrapper, so views and callers see the injecting context. The default
 * ViewModel factory is routed through Hilt as well.
 */
package com.obvevia.premarket.ui.detailWarrant;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

import injection.WarrantDetailInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WarrantDetailFragment extends BaseNFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in getComponentManager shows other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set from the FragmentGetContextFix flag; while it is false, getContext returns null once the
     * fragment has no context of its own.
     */
    private boolean contextInjectable;

    /**
     * Both onAttach overloads call inject, and a fragment can attach more than once; this flag
     * keeps injection to at most one run.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    Hilt_WarrantDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        // The wrapper is built once and reused by later attaches, which is why onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjectable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment attached to a new activity would keep a wrapper around the old one
        // and hand out stale dependencies, so this case fails fast.
        Preconditions.checkState (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.inject();
    }

    @Override
    public Context getContext() {
        // Detached and flag false: returns null. Otherwise it returns the cached wrapper, even
        // after detach.
        if (super.getContext() == null && !this.contextInjectable) {
            return null;
        }
        this.initializeContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflator = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives every inflated view the wrapped context instead of the plain
        // activity context.
        return inflator.cloneInContext(FragmentComponentManager.createContextWrapper(inflator, this));
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so a call that comes back into inject during
            // injection does nothing.
            injected = true;
            ((WarrantDetailInjector) generatedComponent()).injectWarrantDetailFragment((WarrantDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models that need injected dependencies, and falls back to the
        // superclass factory for the others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
