package com.obvevia.premarket.ui.news;

import P5.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import d0.FragmentViewModelLazyKt;

import d6.Function0;

import e6.Lambda;

import h0.ViewModelStoreOwner;

import k0.CreationExtras;

public final class ExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public ExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    /**
     * Order: producer extras if the producer exists and gives non-null, then the owner's m() when
     * it has a default factory, then empty extras. NewsFragment passes a null producer, so the
     * first branch never applies there.
     */
    @Override // d6.Function0
    public final CreationExtras d() {
        Function0 function0 = this.$extrasProducer;
        if (function0 != null) {
            CreationExtras extras = (CreationExtras) function0.d();
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            return factoryOwner.m();
        }
        return CreationExtras.Empty.c;
    }
}
