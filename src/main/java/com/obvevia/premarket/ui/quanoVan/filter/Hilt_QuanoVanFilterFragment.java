/*
 * Connects QuanoVanFilterFragment to Hilt. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment once, through a lazily created fragment
 * component manager. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups made
 * through them reach this fragment's component. The default view-model factory is replaced by
 * Hilt's fragment factory wrapped around the superclass one.
 */
package com.obvevia.premarket.ui.quanoVan.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.FragmentInjector;

/**
 * Base of QuanoVanFilterFragment that wraps its context for Hilt and injects it once on attach.
 */
public abstract class Hilt_QuanoVanFilterFragment extends BaseNFragment implements GeneratedComponentManager {

    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Built on the first attach and kept afterwards, so it stays tied to the first host context.
     */
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    /**
     * True when the get-context fix flag is disabled for the host; getContext then returns the
     * wrapper even when the base context is null.
     */
    private boolean isTrustedContext;

    Hilt_QuanoVanFilterFragment(int layout_res) {
        super(layout_res);
    }

    private void ensureContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both
        // unchanged.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isTrustedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper gives views inflated for this fragment the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A first attach has no wrapper yet and passes. A later attach must reach the same
        // activity, because the cached wrapper and the injected fields belong to it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads can run for one attach; the injected flag and the null check in
        // ensureContext keep the second call from redoing work.
        inject();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.injectQuanoVanFilterFragment((QuanoVanFilterFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public Context getContext() {
        // When the flag leaves the fix enabled, a fragment without a base context reports null, as
        // a plain Fragment does.
        if (super.getContext() == null && !isTrustedContext) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
