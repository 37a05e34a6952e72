package com.obvevia.premarket.ui.indexDetail.actualIndex;

import functions.Function0;

import e6.FunctionLambda;

import lifecycle.ViewModelStoreOwner;

/**
 * Casts the producer's result. A non-ViewModelStoreOwner result throws ClassCastException.
 */
public final class IndexPerformanceFragment$StoreOwnerProvider extends FunctionLambda implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public IndexPerformanceFragment$StoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
