/*
 * Resolves the ViewModel owner by invoking its producer and casting the result to
 * ViewModelStoreOwner; in IndexDetailFragment it is wrapped in a lazy so this runs once.
 */
package com.obvevia.premarket.ui.indexDetail;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
