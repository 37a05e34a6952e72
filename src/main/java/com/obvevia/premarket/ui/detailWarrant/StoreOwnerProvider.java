/*
 * Turns an owner producer into a function typed to return ViewModelStoreOwner by casting what the
 * producer returns; a producer yielding a non-owner fails with ClassCastException on invoke.
 */
package com.obvevia.premarket.ui.detailWarrant;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public StoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
