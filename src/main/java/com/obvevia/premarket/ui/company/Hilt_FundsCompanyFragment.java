/*
 * Connects FundsCompanyFragment to Hilt dependency injection in the same manner as the company
 * fragment. It builds one FragmentComponentManager on demand, wraps the context and layout
 * inflater so views reach the fragment component, injects once on attach, and lets Hilt wrap the
 * default view model factory.
 */
package com.obvevia.premarket.ui.company;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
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

import productdetail.FundsCompanyFragmentInjector;

public abstract class Hilt_FundsCompanyFragment extends BaseNFragment implements GeneratedComponentManager {

    /**
     * Wrapper built on first use and kept for later attaches.
     */
    private ContextWrapper componentContext;
    /**
     * True keeps getContext returning the wrapper after the fragment has detached.
     */
    private boolean contextWrapper;
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager created under componentLock is seen by threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    Hilt_FundsCompanyFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Does nothing once the wrapper exists, so the first attach's context stays in use.
     */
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
        // Views inflated with this clone see the component context and can be injected.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits around the fragment's base default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the outer test avoids locking once the manager exists, and the inner one
        // prevents a second creation.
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
        // Fails when the fragment is attached again to a different activity than the one the
        // stored wrapper belongs to.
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
     * Both onAttach overloads can run for one attach, because Fragment.onAttach(Context) calls
     * onAttach(Activity); the flag makes the second call a no-op.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FundsCompanyFragmentInjector) this.generatedComponent()).inject((FundsCompanyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // A detached fragment gets null unless the flag says to keep returning the wrapper.
        if (super.getContext() == null && !this.contextWrapper) {
            return null;
        }
        this.ensureContext();
        return this.componentContext;
    }

}
