/*
 * Base class for PhoneDialogFragment that ties Hilt injection to the fragment lifecycle. On either
 * onAttach overload it builds a context wrapper over the host context and injects the fragment
 * once through the generated component. That component comes from a component manager that
 * componentManager() creates lazily. getContext and onGetLayoutInflater hand out wrapped contexts,
 * and the default view-model factory is wrapped with Hilt's fragment factory.
 */
package com.obvevia.premarket.ui.phoneDialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean injected = false;
    /**
     * Recorded once, together with the wrapper; when true, getContext keeps returning the wrapper
     * even while the fragment is detached.
     */
    private boolean injectedContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;

    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets views inflated for this fragment reach
        // the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // PhoneDialogFactoryProvider asks this fragment for its default factory, so view models
        // created there go through this Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Created lazily with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before inject runs, so a second onAttach overload or a re-entrant
            // call does not inject twice. The component must implement PhoneDialogInjector, or the
            // cast throws ClassCastException.
            this.injected = true;
            ((PhoneDialogInjector) generatedComponent()).inject((PhoneDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is allowed only to the activity the existing wrapper was built for; any
        // other activity makes checkState throw.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads may run for one attach; initializeContext and injectIfNeeded each do
        // their work only once.
        initializeContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix was recorded as disabled. Otherwise
        // the wrapper is built on demand.
        if (super.getContext() == null && !this.injectedContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    Hilt_PhoneDialogFragment() {
    }

    Hilt_PhoneDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
