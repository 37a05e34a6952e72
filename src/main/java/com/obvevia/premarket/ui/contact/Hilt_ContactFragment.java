/*
 * Base class for ContactFragment that sets up a Hilt component for the fragment and injects the
 * fragment through ContactFragmentInjector once it is attached. The first attach fixes a context
 * wrapper tied to the host; later calls to getContext, to the inflater, and to the default
 * view-model factory go through it so that everything created from this fragment can use the
 * component. generatedComponent() creates the component manager lazily and in a thread-safe way.
 */
package com.obvevia.premarket.ui.contact;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injectors.ContactFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ContactFragment extends BaseNFragment implements GeneratedComponentManager {

    /** Manager holding the Hilt component of this fragment. */
    private volatile FragmentComponentManager componentManager;

    /** Lock guarding the lazy creation of {@link #componentManager}. */
    private final Object componentManagerLock = new Object();

    /** Context wrapper that exposes the fragment component. */
    private ContextWrapper componentContext;

    /** Whether Hilt's getContext() fix is disabled for this fragment. */
    private boolean disableGetContextFix;

    /**
     * Visible only within the package, for ContactFragment's constructor, which passes the layout
     * resource.
     */
    Hilt_ContactFragment(int layoutId) {
        super(layoutId);
    }

    /** Creates the component context wrapper once the host context is known. */
    private void initializeComponentContext() {
        // Runs on every attach and on getContext, but builds the wrapper and reads the fix flag
        // only the first time.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component wrapper, so views inflated by this fragment
        // can be injected from it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt build view models requested with the default factory and falls back on the
        // inherited factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return the component manager of this fragment, created on first access.
     */
    public final FragmentComponentManager getComponentManager() {
        // The volatile field makes the unlocked fast path safe, and the recheck under the lock
        // stops a second manager from being created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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
        final ContextWrapper componentContext = this.componentContext;
        // A retained fragment that is attached to a new activity would keep the old wrapper; this
        // check throws IllegalStateException in that case.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        injectIfNecessary();
    }

    /** Creates a new component manager instance. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both attach paths call this, and the flag means the fields are injected once.
        injectIfNecessary();
    }

    /** Injects the fragment's dependencies the first time it is attached. */
    protected void injectIfNecessary() {
        if (!injected) {
            // Marked before the call, so a failure during injection is not repeated on a later
            // attach.
            injected = true;
            ((ContactFragmentInjector) generatedComponent()).injectContactFragment((ContactFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fix is disabled; in that case the wrapper made at
        // an earlier attach is still handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /** Whether the dependencies have already been injected. */
    private boolean injected = false;
}
