/*
 * Casts the wrapped provider's result to a ViewModelStoreOwner and throws ClassCastException if it
 * is not one; CompanyFragment wraps it in a lazy, so the cast runs once.
 */
package com.obvevia.premarket.ui.company;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {

    final Function0 provider;

    public StoreProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }


    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
