/*
 * Wraps the parent-store producer as a Function0 for the owner lazy, casting its result to
 * ViewModelStoreOwner; a result of any other type throws ClassCastException.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneConfirmParentStoreProvider extends Lambda implements Function0 {
    final Function0 parentStoreProducer;

    public PhoneConfirmParentStoreProvider(Function0 producer) {
        super(0);
        this.parentStoreProducer = producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.parentStoreProducer.invoke();
    }
}
