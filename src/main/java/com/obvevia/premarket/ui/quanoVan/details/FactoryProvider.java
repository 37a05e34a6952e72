/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. The store owner's default
 * factory is used if the owner offers one; otherwise the fragment's own default factory is used.
 */
package com.obvevia.premarket.ui.quanoVan.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // The same Lazy is also read by StoreProvider and CreationExtrasProvider, so all three
        // resolve one cached owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory deepDataProcessor = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (deepDataProcessor != null && (factory = deepDataProcessor.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        // Reached when the owner is not a HasDefaultViewModelProviderFactory or when its factory
        // is null.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
