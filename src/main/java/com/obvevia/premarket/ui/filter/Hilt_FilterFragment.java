package com.obvevia.premarket.ui.filter;

import A5.f_2;

import C5.b_2;
import C5.c_2;
import C5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import di.FilterFragmentInjector;

public abstract class Hilt_FilterFragment extends BaseNFragment implements b_2 {
    private ContextWrapper contextWrapper;
    private boolean wrapsBaseContext;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * No listener is registered here. Injection happens in onAttach instead.
     */
    Hilt_FilterFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        // Created only once. wrapsBaseContext is recorded at the same moment from the unwrapped
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.wrapsBaseContext = w5.a_2.a(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle instanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(instanceState);
        // The inflater is cloned onto the wrapped context so views inflated by this fragment see
        // it.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return z5.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final f_2 getComponentManager() {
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
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        c_2.c(contextWrapper == null || f_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads call ensureContextWrapper and inject. The injected flag keeps
        // this to a single injection.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FilterFragmentInjector) e()).injectFilterFragment((FilterFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null unless wrapsBaseContext is set. Otherwise the wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !this.wrapsBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
