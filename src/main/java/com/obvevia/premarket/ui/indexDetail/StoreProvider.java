/*
 * Hands the ViewModel machinery the store of the shared owner, so in IndexDetailFragment the
 * ViewModel is kept in that fragment's own store.
 */
package com.obvevia.premarket.ui.indexDetail;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class StoreProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public StoreProvider(Lazy lazy) {
        super(0);
        this.$ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
