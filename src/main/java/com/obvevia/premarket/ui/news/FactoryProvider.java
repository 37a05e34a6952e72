/*
 * Chooses the ViewModelProvider.Factory for NewsFragment's view model. It uses the shared lazy
 * store owner's default factory when the owner offers one, and otherwise the fragment's own
 * default factory. The owner lazy is shared with StoreProvider and ExtrasProvider.
 */
package com.obvevia.premarket.ui.news;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment $this_fragmentViewModel;
    final Lazy $owner$delegate;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_fragmentViewModel = fragment;
        this.$owner$delegate = lazy;
    }

    @Override // d6.Function0
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // In NewsFragment the owner is the fragment itself. Hilt_NewsFragment overrides
        // getDefaultViewModelProviderFactory, so both branches reach the Hilt-wrapped factory.
        return this.$this_fragmentViewModel.getDefaultViewModelProviderFactory();
    }
}
