/*
 * Adapts the host provider into the producer for the owner lazy, casting the returned fragment to
 * ViewModelStoreOwner; any other type throws ClassCastException.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogOwnerProvider extends Lambda implements Function0 {
    final Function0 hostProvider;

    public PhoneDialogOwnerProvider(Function0 provider) {
        super(0);
        this.hostProvider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.hostProvider.invoke();
    }
}
