/*
 * Base of CompanyNewsFragment that injects dependencies on attach and wraps the fragment's context
 * and layout inflater so component lookups work. Both onAttach overloads call ensureContext and
 * then inject. inject fills the subclass's fields once per instance through the component from
 * getComponentManager. getDefaultViewModelProviderFactory wraps the base factory with the Hilt
 * fragment factory, which is the factory ViewModelFactoryProvider obtains from this fragment.
 */
package com.obvevia.premarket.ui.company.news;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import news.InjectionComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CompanyNewsFragment extends BaseNFragment implements GeneratedComponentManager {

    /**
     * Lock for the one-time creation of componentManager.
     */
    private final Object componentLock;
    private ContextWrapper contextWrapper;
    /**
     * Set from the context-fix flag check. While it is false, getContext returns null once the
     * superclass has no context, instead of returning the cached wrapper.
     */
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;
    /**
     * Guard so injection runs once, even though both onAttach overloads call inject.
     */
    private boolean injected;

    Hilt_CompanyNewsFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Created only on the first call; later calls keep the first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper context so that views inflated for this fragment
        // can reach its component.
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
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside stops two threads from creating two managers.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper_ = this.contextWrapper;
        // A repeated attach must come from the same activity as the existing wrapper; otherwise
        // checkState throws with the retained-fragment message.
        Preconditions.checkState(contextWrapper_ == null || FragmentComponentManager.findActivity(contextWrapper_) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.");
        ensureContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call cannot inject a second time.
            injected = true;
            ((InjectionComponent) this.generatedComponent()).injectFragment((CompanyNewsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // For example, when the superclass has no context and the flag is false, this returns
        // null; when attached, it returns the cached wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }
}
