/*
 * Base class for CompanyWarrantsFragment that builds a Hilt component for the fragment on demand
 * and injects the fragment when it is attached. Attaching wraps the host context once, and then
 * the component is cast to CompanyWarrantsFragmentInjector and given the fragment. getContext, the
 * layout inflater and the default view-model factory all route through that component, so views
 * and view models made from this fragment can reach its bindings.
 */
package com.obvevia.premarket.ui.company.warrants;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import injection.CompanyWarrantsFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CompanyWarrantsFragment extends BaseNFragment implements GeneratedComponentManager {

    /** Manager holding the Hilt component of this fragment. */
    private volatile FragmentComponentManager componentManager;

    /** Lock guarding the lazy creation of {@link #componentManager}. */
    private final Object componentManagerLock = new Object();

    /** Context wrapper that exposes the fragment component. */
    private ContextWrapper componentContext;

    /** Whether Hilt's getContext() fix is disabled for this fragment. */
    private boolean disableGetContextFix;

    /**
     * Package-private, so subclasses sit in this package; the layout id passes straight to
     * BaseNFragment.
     */
    Hilt_CompanyWarrantsFragment(int layoutId) {
        super(layoutId);
    }

    /** Creates the component context wrapper once the host context is known. */
    private void initializeComponentContext() {
        // The null check makes the wrapper a one-time value, which is why onAttach(Activity)
        // checks that a later attach comes from the same activity.
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a context that wraps the fragment component, so
        // they can be injected from it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the usual factory so view models requested through the default factory can be
        // built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return the component manager of this fragment, created on first access.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each creating one.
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
        // A fragment kept across an activity recreation would still hold the old activity's
        // wrapper, so this fails with IllegalStateException.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        // Both onAttach overloads reach this, and the injected flag limits injection to one pass.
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
        injectIfNecessary();
    }

    /** Injects the fragment's dependencies the first time it is attached. */
    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before injecting, so if injection throws it is not retried on a
            // later attach.
            injected = true;
            ((CompanyWarrantsFragmentInjector) generatedComponent()).injectCompanyWarrantsFragment((CompanyWarrantsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null like a plain fragment, unless the fix is disabled; then
        // the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /** Whether the dependencies have already been injected. */
    private boolean injected = false;
}
