/*
 * Base class for MarketsIndicesFragment that performs field injection and supplies a
 * component-aware context. onAttach wraps the base context once, checks that a repeat attach comes
 * from the same activity, and then injects through the component that componentManager creates
 * lazily. The wrapped context is stored and returned by getContext, and the layout inflater is
 * cloned around a wrapper. Injection and context wrapping each happen at most once per instance,
 * guarded by the injected flag and a null test. View models get their default factory through
 * Hilt's fragment factory.
 */
package com.obvevia.premarket.ui.markets.indices;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import indices.MarketsIndicesComponent;

public abstract class Hilt_MarketsIndicesFragment extends BaseNFragment implements GeneratedComponentManagerHolder {

    /**
     * Kept after the first wrap and never cleared, so a repeat attach keeps the wrapper from the
     * first one.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile because componentManager reads it outside the lock before it locks.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Fixed at the first wrap from FragmentGetContextFix; it decides whether getContext may return
     * null once the base context is gone.
     */
    private boolean componentNeedsInjection;

    private final Object componentLock = new Object();

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the context from createContextWrapper; the inflater keeps its
        // other settings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The second null test inside the lock keeps two threads that both saw null from creating two
     * managers.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called by componentManager only while no manager exists, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Only the first call does anything, so the flag reflects the base context seen then.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before the wrap, so a first attach passes the check and a later one is compared
        // with the earlier activity.
        ContextWrapper wrapper = componentContext;
        // A repeat attach passes only if findActivity of the existing wrapper is this same activity.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // Same two steps as the Activity overload, minus the same-activity check.
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    /** Injects the Fragment if it hasn't been injected already. */
    protected void injectOnce() {
        if (!injected) {
            // Marked before inject so re-entry cannot inject again; the cast of this throws
            // ClassCastException unless the instance is a MarketsIndicesFragment.
            injected = true;
            ((MarketsIndicesComponent)
                    (generatedComponent()))
                    .inject(
                            ( MarketsIndicesFragment)
                                    (UnsafeCasts.unsafeCast(this)));
        }
    }

    /**
     * Initialized during construction, before any attach, so injection starts out pending.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Example: after detach, with the flag false this returns null; with it true it builds or
        // returns the stored wrapper.
        if (super.getContext() == null && !componentNeedsInjection) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default is passed in rather than returned, so Hilt's factory handles view
        // model creation for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private constructor; the id goes straight to BaseNFragment.
     */
    Hilt_MarketsIndicesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
