/*
 * Runs the owner producer and casts its result to ViewModelStoreOwner. IndexPerformanceFragment
 * wraps it in a LazyThreadSafetyMode.NONE lazy, so when read from one thread the producer runs
 * only once.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class IndexPerformanceFragment$StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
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
