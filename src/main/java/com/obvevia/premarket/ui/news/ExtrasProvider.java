/*
 * Supplies the CreationExtras for NewsFragment's view model. An explicit extras producer wins if
 * it returns non-null extras. Otherwise the lazily resolved store owner's default extras are used,
 * and an empty set is the last fallback. NewsFragment passes a null producer, so only the last two
 * steps apply there.
 */
package com.obvevia.premarket.ui.news;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public ExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override // d6.Function0
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        if (function0 != null) {
            CreationExtras extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // The owner lazy is the same instance given to StoreProvider and FactoryProvider, so
        // store, extras and factory all come from one owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
