/*
 * Supplies the CreationExtras for PhoneDialogViewModel. A non-null result from a given producer
 * wins. Otherwise the owner from the shared lazy supplies its default extras if it implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it does not.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public PhoneDialogExtrasProvider(Function0 producer, Lazy lazy) {
        super(0);
        this.extrasProducer = producer;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner ownerProducer;
        CreationExtras defaultViewModelCreationExtras;
        Function0 producer = this.extrasProducer;
        if (producer != null && (defaultViewModelCreationExtras = (CreationExtras) producer.invoke()) != null) {
            return defaultViewModelCreationExtras;
        }
        // PhoneDialogFragment passes a null producer, so for that fragment this branch runs and
        // the owner is the fragment itself.
        ownerProducer = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = ownerProducer instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerProducer : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
