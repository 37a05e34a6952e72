/*
 * Returns the ViewModelStore of the owner held in the shared lazy, which for
 * IndexPerformanceFragment is the fragment itself. The view-model lazy reads it to find where
 * StockChartViewModel is kept.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class IndexPerformanceFragment$StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $ownerProducer$delegate;

    public IndexPerformanceFragment$StoreProvider(Lazy lazy) {
        super(0);
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue()).getViewModelStore();
    }
}
