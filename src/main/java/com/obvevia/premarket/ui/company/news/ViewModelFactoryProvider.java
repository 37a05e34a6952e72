/*
 * Picks the factory that builds the view model. It uses the store owner's default factory if the
 * owner provides a non-null one, and otherwise the fragment's own default factory. In
 * CompanyNewsFragment the owner is the fragment, so both paths lead to the factory from
 * Hilt_CompanyNewsFragment.
 */
package com.obvevia.premarket.ui.company.news;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;
    final Lazy viewModelOwner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.viewModelOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the lazy resolves the owner that the store and extras providers share.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) viewModelOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner =
                owner instanceof HasDefaultViewModelProviderFactory
                        ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        return fragment.getDefaultViewModelProviderFactory();
    }
}
