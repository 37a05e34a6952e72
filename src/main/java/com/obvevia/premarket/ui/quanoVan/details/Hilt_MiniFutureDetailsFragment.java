/*
 * Adds Hilt wiring to a BaseNFragment subclass so the concrete MiniFutureDetailsFragment is
 * injected through the MiniFutureDetailsCallback component. Each onAttach overload builds a
 * component-aware context wrapper and then injects at most once. A lazily created
 * FragmentComponentManager backs both generatedComponent and injection. getContext, the layout
 * inflater and the default view-model factory are wrapped so that lookups go through this
 * fragment's component.
 */
package com.obvevia.premarket.ui.quanoVan.details;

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

import injectors.MiniFutureDetailsCallback;

public abstract class Hilt_MiniFutureDetailsFragment extends BaseNFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile so that the double-checked creation in componentManager publishes a completely
     * constructed manager to every thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards injectIfNeeded so that attachTo runs at most once for each fragment instance.
     */
    private boolean injected = false;
    private boolean isInjectable;

    Hilt_MiniFutureDetailsFragment(int i) {
        super(i);
    }

    private void initContext() {
        if (this.componentContext == null) {
            // Built once on the first attach and then reused. A later attach from another activity
            // would find a stale wrapper here, which onAttach(Activity) rejects.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isInjectable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper so that views inflated for this fragment see a
        // context tied to its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when an existing wrapper belongs to a different activity, instead of silently
        // reusing the old wrapper.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before attachTo, so a second onAttach, or both overloads running,
            // leaves the fragment injected only once.
            this.injected = true;
            ((MiniFutureDetailsCallback) generatedComponent()).attachTo((MiniFutureDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached only when isInjectable is false; in every other case the
        // cached wrapper from initContext is returned.
        if (super.getContext() == null && !this.isInjectable) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
