/*
 * Returns the ViewModelStore of the owner in the shared lazy. For PhoneDialogFragment that owner
 * is the fragment itself, so the fragment's own store holds PhoneDialogViewModel, and the first
 * call resolves the lazy.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public PhoneDialogStoreProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner ownerProducer;
        ownerProducer = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        return ownerProducer.getViewModelStore();
    }
}
