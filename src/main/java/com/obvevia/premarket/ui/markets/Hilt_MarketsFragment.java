/*
 * Lazily creates one component manager per fragment instance and uses it to inject
 * MarketsFragment's fields exactly once, on the first attach. Both onAttach overloads end the same
 * way: they build the wrapped context, then call inject. The Activity overload first checks that a
 * repeat attach comes from the same activity. getContext and onGetLayoutInflater hand out wrapped
 * contexts so that views and lookups see the component. The default view model factory is routed
 * through Hilt's fragment factory.
 */
package com.obvevia.premarket.ui.markets;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import di.FragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

// Hilt base of MarketsFragment: wraps the fragment context for its component
// and injects the fragment once it is attached.
public abstract class Hilt_MarketsFragment extends BaseNFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once and then reused across later attaches, which is what lets onAttach(Activity)
     * compare activities.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    Hilt_MarketsFragment(int i) {
        super(i);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // super.getContext is used because this class's getContext calls back into this
            // method, so calling it here would loop.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only once, together with the first wrapper, and decides
            // getContext's behaviour after detach.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a wrapped context, so views inflated by this fragment resolve
        // the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from
            // creating two managers.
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
        boolean z = true;
        // z stays true when no wrapper exists yet or when the wrapper's activity is this one. It
        // becomes false only on a re-attach to a different activity, and checkState then throws.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    /**
     * Protected so a subclass can supply a different manager. componentManager calls it at most
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a later attach skips the injection entirely.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectMarketsFragment((MarketsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // When detached, getContext returns null unless the fix is disabled. In that case it keeps
        // returning the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }
}
