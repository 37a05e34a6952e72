/*
 * Hilt base for LandingChartFragment. On attach it builds a context wrapper tied to the fragment
 * and injects members once through the lazily created fragment component. getContext and the
 * layout inflater both return wrapped contexts so lookups resolve the fragment's component.
 * Attaching again to a different activity fails a precondition, since the kept wrapper would still
 * point at the old one.
 */
package com.obvevia.premarket.ui.chart;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

public abstract class Hilt_LandingChartFragment extends BaseNFragment implements GeneratedComponentManager {
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper contextWrapper;
    private boolean hasFragmentContext;
    private boolean injected;

    Hilt_LandingChartFragment(int layoutId) {
        super(layoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        // Built once per instance; later attaches reuse it, which the check in onAttach(Activity)
        // keeps consistent.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // True only when the get-context fix is disabled; getContext then keeps returning the
            // wrapper even when the fragment's own context is null.
            this.hasFragmentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives views inflated by this fragment the wrapper context instead of
        // the host's.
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

    /**
     * Double-checked locking on the volatile field means createComponentManager runs at most once
     * per fragment.
     */
    public final FragmentComponentManager getComponentManager() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists, or when the wrapper's activity is
        // this same one; otherwise it throws IllegalStateException.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectLandingChartFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // Both onAttach overloads inject; the injected flag makes whichever runs second do
        // nothing.
        injectLandingChartFragment();
    }

    protected void injectLandingChartFragment() {
        if (!this.injected) {
            // The flag is set before the cast and injection, so a failure there is not retried on
            // a later attach.
            this.injected = true;
            ((LandingChartFragmentInjector) generatedComponent()).injectLandingChartFragment((LandingChartFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        Context superContext = super.getContext();
        // With the fix active, a detached fragment reports null as usual instead of a stale
        // wrapper.
        if (superContext == null && !this.hasFragmentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }
}
