/*
 * Chooses the ViewModel factory for a lazily created ViewModel. It prefers the owner's default
 * factory and falls back to the fragment's own. In IndexDetailFragment the owner is that fragment,
 * so both paths reach its Hilt-wrapped getDefaultViewModelProviderFactory.
 */
package com.obvevia.premarket.ui.indexDetail;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class FactoryProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;
    final Fragment $this_createViewModelLazy;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_createViewModelLazy = fragment;
        this.$ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        // A null owner factory, or an owner that is not a HasDefaultViewModelProviderFactory,
        // falls through to the fragment's default.
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return this.$this_createViewModelLazy.getDefaultViewModelProviderFactory();
    }
}
