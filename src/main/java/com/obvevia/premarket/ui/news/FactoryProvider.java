package com.obvevia.premarket.ui.news;

import P5.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import d0.FragmentViewModelLazyKt;

import d6.Function0;

import e6.Lambda;

import h0.ViewModelStoreOwner;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment $this_fragmentViewModel;
    final Lazy $owner$delegate;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_fragmentViewModel = fragment;
        this.$owner$delegate = lazy;
    }

    /**
     * Prefers a non-null factory from the owner, otherwise the fragment's l(). With NewsFragment
     * as the owner, both paths reach the l() in Hilt_NewsFragment that wraps super.l().
     */
    @Override // d6.Function0
    public final ViewModelProvider.Factory d() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.l();
            if (factory != null) {
                return factory;
            }
        }
        return this.$this_fragmentViewModel.l();
    }
}
