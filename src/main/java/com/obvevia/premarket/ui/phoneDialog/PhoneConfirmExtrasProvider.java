/*
 * Supplies the CreationExtras for the confirm view model. When a producer is given and returns
 * non-null extras, those are used. Otherwise the lazily resolved owner supplies its default extras
 * if it implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it does
 * not.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneConfirmExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public PhoneConfirmExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner parentStore;
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = this.$extrasProducer;
        if (producer != null && (defaultViewModelCreationExtras = (CreationExtras) producer.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        // PhoneConfirmDialogFragment passes a null producer, so for that fragment this branch runs
        // and resolves the parent fragment.
        parentStore = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = parentStore instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) parentStore : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
