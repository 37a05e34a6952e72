/*
 * Picks the ViewModelProvider.Factory for PhoneDialogViewModel. The owner's default factory is
 * used when the owner implements HasDefaultViewModelProviderFactory and returns non-null.
 * Otherwise the fragment's own default factory is used.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogFactoryProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;
    final Lazy ownerLazy;

    public PhoneDialogFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner ownerProducer;
        ViewModelProvider.Factory interfaceDefaultViewModelProviderFactory;
        ownerProducer = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        // The owner here is PhoneDialogFragment itself, so the Hilt-wrapped factory from
        // Hilt_PhoneDialogFragment is returned, and the fallback asks that same fragment again.
        return (factoryOwner == null || (interfaceDefaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.$this_viewModels.getDefaultViewModelProviderFactory() : interfaceDefaultViewModelProviderFactory;
    }
}
