/*
 * Base class that connects NewsFragment to Hilt injection. On attach it builds a context wrapper
 * tied to this fragment and injects NewsFragment once through the generated component. The
 * component manager is created lazily under a lock. getContext and the layout inflater both hand
 * out wrappers, so lookups and inflated views see the injection-aware context. The default view
 * model factory is wrapped so Hilt can create view models.
 */
package com.obvevia.premarket.ui.news;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import news.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NewsFragment extends BaseNFragment implements GeneratedComponentManager {
    /**
     * Stays null until initContext first runs. After that it is reused for the fragment's
     * lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix. When it is true, getContext keeps returning the wrapper
     * even after the host context is gone.
     */
    private boolean contextChecked;
    private final Object componentLock = new Object();
    /**
     * The field is volatile so that the unlocked first check in getComponentManager sees a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    Hilt_NewsFragment(int i10) {
        super(i10);
    }

    /**
     * The wrapper is built only once, so later calls keep the first wrapper even if super.getContext()
     * later returns something else.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component wrapper lets views inflated for this fragment
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // This is double-checked locking. The second null check inside the lock stops two
            // threads that both saw null from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Reattaching to a different activity fails here, because the existing wrapper still
        // points at the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    /**
     * The flag makes the calls from both onAttach overloads inject only once.
     */
    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injection call, so a re-entrant onAttach cannot inject twice.
        this.injected = true;
        ((GeneratedComponent) generatedComponent()).injectNewsFragment((NewsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, getContext returns null unless the fix flag is set. In every other case
        // it returns the cached wrapper, building it first if needed.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
