/*
 * Picks the view-model factory. It uses the owner's default factory when the owner offers one and
 * it is non-null, and otherwise the fragment's own default factory.
 */
package com.obvevia.premarket.ui.settings;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

final  class FactoryProvider extends Lambda implements Function0 {
    private final Fragment fragment;
    private final Lazy ownerLazy;

    FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefViewFac;
        // Reading the shared lazy may be the first time the owner is resolved.
        ViewModelStoreOwner viewModStoreOwn = ((ViewModelStoreOwner) this.ownerLazy.getValue());

        if (viewModStoreOwn instanceof HasDefaultViewModelProviderFactory) {
            hasDefViewFac = (HasDefaultViewModelProviderFactory) viewModStoreOwn;
        } else {
            hasDefViewFac = null;
        }

        if (hasDefViewFac != null) {
            ViewModelProvider.Factory factory = hasDefViewFac.getDefaultViewModelProviderFactory();

            if (factory != null) {
                return factory;
            }
        }

        // Reached when the owner has no default-factory support or returns a null factory. In
        // SettingsFragment the owner is that same fragment, so both paths ask one object.
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
