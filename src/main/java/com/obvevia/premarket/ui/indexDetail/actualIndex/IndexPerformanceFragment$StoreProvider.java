package com.obvevia.premarket.ui.indexDetail.actualIndex;

import core.Lazy;

import functions.Function0;

import e6.FunctionLambda;

import lifecycle.ViewModelStore;

import viewmodels.FragmentViewModelLazyKt;

public final class IndexPerformanceFragment$StoreProvider extends FunctionLambda implements Function0<ViewModelStore> {
    final Lazy $ownerProducer$delegate;

    public IndexPerformanceFragment$StoreProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Each call takes the store from the owner resolved by the shared lazy.
        return FragmentViewModelLazyKt.access$viewModels$lambda$1(this.$ownerProducer$delegate).getViewModelStore();
    }
}
