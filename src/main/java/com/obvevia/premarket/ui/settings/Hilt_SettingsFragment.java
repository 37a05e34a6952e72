/*
 * Wires Hilt injection into SettingsFragment. Both onAttach overloads first wrap the host context
 * once in a component context wrapper. They then inject the fragment through the lazily built
 * FragmentComponentManager's component, cast to SettingsFragmentComponent. getContext hands out
 * that wrapper, and onGetLayoutInflater clones the inflater into a similar wrapper, so context
 * lookups and inflated views resolve against the fragment's component. ensureContext has to run
 * before the wrapper is read, and injectOnce injects at most once per instance.
 */
package com.obvevia.premarket.ui.settings;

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

import injection.SettingsFragmentComponent;

import com.obvevia.premarket.ui.base.BaseNFragment;

public abstract class Hilt_SettingsFragment extends BaseNFragment implements GeneratedComponentManager {

    private ContextWrapper componentContext;

    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after super.getContext has become null.
     */
    private boolean isActivityContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_SettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must target the activity the stored wrapper resolves to, otherwise
        // checkState throws; the first attach passes because the wrapper is still null.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext is null, so this returns null unless the flag asked for
        // the old behaviour of keeping the wrapper.
        if (super.getContext() == null && !this.isActivityContext) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            // Built only on the first call, so later attaches reuse this wrapper, which is why
            // onAttach(Activity) checks that the activity still matches.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isActivityContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy bound to the wrapper and leaves super's inflater
        // unchanged.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    /**
     * Both onAttach overloads call this; the injected flag keeps a second attach from injecting
     * the fragment twice.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((SettingsFragmentComponent) this.generatedComponent()).inject(((SettingsFragment) UnsafeCasts.unsafeCast(this)));
        }
    }
}
