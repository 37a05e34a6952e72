/*
 * Base class that lets FundsDetailsFragment receive Hilt injection. On attach it wraps the host
 * context in a Hilt context wrapper, then injects the fragment through its component. The
 * component manager is built lazily and shared by generatedComponent and inject. getContext, the
 * layout inflater and the default ViewModel factory all go through that wrapper or through Hilt,
 * so views and ViewModels see the injected graph. Either onAttach overload may run first, and the
 * injected flag limits injection to a single pass.
 */
package com.obvevia.premarket.ui.funds;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injection.FundsDetailsFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

public abstract class Hilt_FundsDetailsFragment extends BaseNFragment implements GeneratedComponentManager {
    /**
     * Created once by ensureContextWrapper and then reused; no shown code clears it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the get-context fix flag at the moment the wrapper is made and false until then, so
     * getContext returns null before the first attach.
     */
    private boolean fragmentHiltEnabled;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_FundsDetailsFragment(int i) {
        super(i);
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper and the flag are set together, so the flag can only be true once a
            // wrapper exists.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fragmentHiltEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the volatile field publishes the manager to other threads, and the
     * lock keeps createComponentManager to at most one call.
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
    public Context getContext() {
        // With no host context and the flag false, it returns null like a plain fragment; with the
        // flag true it keeps returning the wrapper made at attach.
        if (super.getContext() == null && !this.fragmentHiltEnabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper gives views inflated for this fragment a
        // Hilt-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag turns the second call into a no-op.
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, and the cast requires the concrete subclass to be
        // FundsDetailsFragment.
        this.injected = true;
        ((FundsDetailsFragment_GeneratedInjector) generatedComponent()).injectFragment((FundsDetailsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create the ViewModels it provides, while others
        // fall back to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // When a wrapper already exists it must wrap this same activity, so attaching one instance
        // to a different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
