/*
 * Injects IndexPerformanceFragment through Hilt and hands out a context tied to the fragment's
 * component. On attach, injectContext wraps the host context once, and inject asks the component
 * to fill the fragment's fields a single time; getComponentManager builds that component lazily.
 * getContext and onGetLayoutInflater return the wrapped context.
 * getDefaultViewModelProviderFactory wraps the inherited factory so view models can be built
 * through the component. Once created, the wrapper and the manager are kept for the fragment's
 * life.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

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

import common.IndexPerformanceFragment_GeneratedInjector;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_IndexPerformanceFragment extends BaseNFragment implements GeneratedComponentManager {
    /**
     * Never cleared once set, which is why onAttach checks that a second attach reaches the same
     * activity.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * True when the get-context fix is off; then getContext keeps returning the old wrapper after
     * detach.
     */
    private boolean contextInjected;
    private boolean injected;

    Hilt_IndexPerformanceFragment(int i) {
        super(i);
        this.injected = false;
    }

    private void injectContext() {
        if (this.contextWrapper == null) {
            // Uses super.getContext(), the raw host context, because this.getContext would call
            // back into injectContext and recurse.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops racing threads from each creating one. volatile lets the unlocked read
        // see a fully built manager.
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
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on the first attach (no wrapper yet) or on a reattach to the same activity; any
        // other activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads reach this pair. The null check and the injected flag make the repeat a
        // no-op.
        injectContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        inject();
    }

    /**
     * The component must implement IndexPerformanceFragment_GeneratedInjector, or the cast throws
     * ClassCastException. The flag is set before injecting, so later calls do nothing.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((IndexPerformanceFragment_GeneratedInjector) generatedComponent()).injectIndexPerformanceFragment((IndexPerformanceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so this returns null unless
        // contextInjected is true, in which case the old wrapper comes back.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.contextWrapper;
    }
}
