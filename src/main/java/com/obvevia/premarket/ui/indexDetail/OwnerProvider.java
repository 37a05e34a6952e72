package com.obvevia.premarket.ui.indexDetail;

import functions.Function0;

import e6.FunctionLambda;

import owners.ViewModelStoreOwner;

public final class OwnerProvider extends FunctionLambda implements Function0 {
    final Function0 $ownerProducer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Casts the producer's result. If the producer returns something that is not a
        // ViewModelStoreOwner, the cast throws ClassCastException.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
