/*
 * Supplies the factory that builds StockChartViewModel for IndexPerformanceFragment. The owner is
 * looked up through a shared lazy only when the factory is first asked for.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Prefers the owner's l() factory. Falls back to the fragment's own l() when the owner is not a
 * HasDefaultViewModelProviderFactory or returns null.
 */
public final class IndexPerformanceFragment$FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * This is the same lazy that the store and extras providers get, so the store, extras and
     * factory all come from one owner.
     */
    final Lazy $ownerProducer$delegate;
    final Fragment $this_viewModels;

    public IndexPerformanceFragment$FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // In this fragment the owner is the fragment itself, so both paths end in its
        // getDefaultViewModelProviderFactory, which the Hilt base class overrides.
        ViewModelProvider.Factory defaultFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (defaultFactory == null) {
            defaultFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return defaultFactory;
    }
}
