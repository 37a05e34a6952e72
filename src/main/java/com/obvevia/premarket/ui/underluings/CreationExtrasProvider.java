/*
 * Supplies the CreationExtras for a fragment's view model and tries three sources in order. First
 * is the optional provider. Next come the default extras of the ViewModelStoreOwner resolved from
 * the lazy. Last is CreationExtras.Empty.
 */
package com.obvevia.premarket.ui.underluings;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

public final  class CreationExtrasProvider extends Lambda implements Function0
{
    public CreationExtrasProvider(Function0 provider, Lazy ownerLazy)
    {
        super(0);
        this.provider = provider;
        this.ownerLazy = ownerLazy;

    }


    final Function0 provider;

    final Lazy ownerLazy;

    @Override public final CreationExtras invoke()
    {
        Function0 extrasProducer = this.provider;
        // A null provider, or one that returns null, falls through to the owner;
        // UnderlyingsFragment passes null, so it always uses the owner.
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());

        // An owner without default-factory support yields empty extras rather than null.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

    }

}
