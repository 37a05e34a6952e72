/*
 * Connects CompanyFragment to Hilt dependency injection. One FragmentComponentManager is created
 * on demand, the fragment's context and layout inflater are wrapped so lookups reach the fragment
 * component, injection runs once on attach, and the default view model factory is wrapped by
 * Hilt's.
 */
package com.obvevia.premarket.ui.company;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;

import productdetail.CompanyFragmentInjector;

public abstract class Hilt_CompanyFragment extends BaseNFragment implements GeneratedComponentManager {

    /**
     * Created once and then reused across later attaches.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment detaches.
     */
    private boolean contextWrapper;
    /**
     * Volatile with componentLock so the double-checked creation in getComponentManager publishes
     * one manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    Hilt_CompanyFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NotNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a component context so views inflated by this fragment can
        // resolve injected dependencies.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the base default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Checks again under the lock, so threads racing here still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper1 = componentContext;
        // A second attach whose activity differs from the stored context's activity fails this
        // check.
        Preconditions.checkState(
                contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        this.ensureContext();
        this.inject();
    }

    protected FragmentComponentManager createComponentManager() {

        return new FragmentComponentManager(this);

    }


    public void onAttach(Context context) {
        super.onAttach(context);

        this.ensureContext();
        this.inject();
    }

    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an activity, so both
     * overloads can run; the flag keeps injection to a single call.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CompanyFragmentInjector) this.generatedComponent()).inject((CompanyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns null when detached unless the flag set in ensureContext is true.
        if (super.getContext() == null && !this.contextWrapper) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

}
