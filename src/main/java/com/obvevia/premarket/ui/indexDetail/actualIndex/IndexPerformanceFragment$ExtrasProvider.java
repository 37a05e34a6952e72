package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Extras come from the producer when it returns non-null. Otherwise they come from the owner's m()
 * if it is a HasDefaultViewModelProviderFactory, else Empty. The fragment passes a null producer, so it always falls back.
 */
public final class IndexPerformanceFragment$ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $ownerProducer$delegate;

    public IndexPerformanceFragment$ExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.$extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            if (factoryOwner == null) {
                return CreationExtras.Empty.INSTANCE;
            }
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return creationExtras;
    }
}
