/*
 * Returns the view-model store of a lazily resolved owner. The first call resolves the shared
 * lazy, so the store belongs to whatever owner that lazy yields.
 */
package com.obvevia.premarket.ui.settings;

import kotlin.Lazy;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

final  class ViewModelStoreProvider extends Lambda implements Function0 {
    private final Lazy ownerLazy;

    ViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());

        return owner.getViewModelStore();

    }
}
