package com.obvevia.premarket.ui.news;

import A5.FragmentComponentManager;

import C5.Preconditions;
import C5.UnsafeCasts;
import C5.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import news.GeneratedComponent;

import w5.FragmentGetContextFix;

import z5.DefaultViewModelFactories;

/**
 * Base of NewsFragment that builds the fragment's component and fills NewsFragment's fields
 * through injectFragment.
 */
public abstract class Hilt_NewsFragment extends BaseNFragment implements b_2 {
    private ContextWrapper componentContext;
    private boolean contextChecked;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    Hilt_NewsFragment(int i10) {
        super(i10);
    }

    /**
     * The wrapper is built only once, so later calls keep the first wrapper even if super.x()
     * later returns something else.
     */
    private void initContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.b(super.x(), this);
            this.contextChecked = FragmentGetContextFix.a(super.x());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater H0(Bundle bundle) {
        LayoutInflater inflater = super.H0(bundle);
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory l() {
        return DefaultViewModelFactories.b(this, super.l());
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock makes createComponentManager run at most once.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void u0(Activity activity) {
        super.u0(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // An existing wrapper must wrap this same activity. Its component and injected fields were
        // built for the first one, so a different activity fails here.
        Preconditions.c(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public void v0(Context context) {
        super.v0(context);
        initContext();
        injectFragment();
    }

    /**
     * The flag makes the calls from both u0 and v0 inject only once.
     */
    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GeneratedComponent) e()).injectNewsFragment((NewsFragment) UnsafeCasts.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context x() {
        // With no base context and contextChecked unset, return null instead of building a
        // wrapper.
        if (super.x() == null && !this.contextChecked) {
            return null;
        }
        initContext();
        return this.componentContext;
    }
}
