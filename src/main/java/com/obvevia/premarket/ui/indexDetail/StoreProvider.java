package com.obvevia.premarket.ui.indexDetail;

import stdlib.Lazy;

import viewmodels.ViewModelLazies;

import functions.Function0;

import e6.FunctionLambda;

import owners.ViewModelStore;

public final class StoreProvider extends FunctionLambda implements Function0 {
    final Lazy $ownerLazy;

    public StoreProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // The owner is resolved through the lazy only when the store is first requested, not when
        // this provider is built.
        return ViewModelLazies.ownerOf(this.$ownerLazy).getViewModelStore();
    }
}
