/*
 * Chooses the view model factory for a lazily resolved owner: the owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory and returns one, otherwise the given
 * fragment's default factory. In CompanyFragment the owner and the fragment are the same object,
 * so the Hilt-wrapped factory of Hilt_CompanyFragment is used.
 */
package com.obvevia.premarket.ui.company;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy lazy;

    @Override
    public ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        return this.fragment.getDefaultViewModelProviderFactory();
    }

    public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
