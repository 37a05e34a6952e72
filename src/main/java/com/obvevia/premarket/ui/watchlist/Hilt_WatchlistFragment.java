/*
 * Wraps the fragment's context and layout inflater for the injection framework, and injects the
 * WatchlistFragment subclass once when the fragment is first attached. onAttach builds the context
 * wrapper before injecting, because injection needs the generated component. That component comes
 * from a lazily created manager guarded by double-checked locking. getContext returns the wrapper
 * rather than the plain host context.
 */
package com.obvevia.premarket.ui.watchlist;

import injection.WatchlistFragment_GeneratedInjector3;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WatchlistFragment extends BaseNFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps repeated onAttach calls from injecting a second time.
     */
    private boolean injected = false;

    Hilt_WatchlistFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Runs only once, so the wrapper and the flag keep their first values across later
            // calls.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapped context, so views inflated by this fragment see the
        // same component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent factory so that view models obtained through this fragment can be
        // created by the framework's factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids taking the lock once the manager exists; the second check inside
        // the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = this.contextWrapper;
        // Rejects reattachment to a different activity when a wrapper already exists, since the
        // wrapper was built for the first host.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNeeded();
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the injector call, so a reentrant onAttach does not inject
            // again.
            this.injected = true;
            ((WatchlistFragment_GeneratedInjector3) this.generatedComponent()).inject3((WatchlistFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment has no host context and the flag stored by
        // initializeContext is false; otherwise it returns the same wrapper every time.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        } else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }
}
