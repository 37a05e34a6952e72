/*
 * Returns the ViewModelStore of the owner held in the shared lazy; the first call resolves that
 * owner, so it must run while the parent fragment is reachable.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneConfirmOwnerProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public PhoneConfirmOwnerProvider(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
