package com.obvevia.premarket.ui.news;

import P5.Lazy;

import d0.FragmentViewModelLazyKt;

import d6.Function0;

import e6.Lambda;

import h0.ViewModelStore;

public final class StoreProvider extends Lambda implements Function0 {
    final Lazy $owner$delegate;

    public StoreProvider(Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    /**
     * Reads the owner through the shared lazy, which computes it only on first access, and returns
     * that owner's store.
     */
    @Override // d6.Function0
    public final ViewModelStore d() {
        return FragmentViewModelLazyKt.a(this.$owner$delegate).s();
    }
}
