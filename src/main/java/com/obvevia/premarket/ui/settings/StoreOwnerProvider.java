/*
 * Wraps a supplier and casts its result to a ViewModelStoreOwner; a supplier returning any other
 * type fails with ClassCastException on invoke.
 */
package com.obvevia.premarket.ui.settings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

final  class StoreOwnerProvider extends Lambda implements Function0 {
    private final Function0 provider;

    StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
