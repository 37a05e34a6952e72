/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving the lazy on the first call.
 * UnderlyingsFragment uses it as the store producer, which keeps its view model in the fragment's
 * own store.
 */
package com.obvevia.premarket.ui.underluings;

import kotlin.Lazy;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final  class ViewModelStoreProvider extends Lambda implements Function0
{
    public ViewModelStoreProvider(Lazy ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;

    }


    final Lazy ownerLazy;

    @Override public final ViewModelStore invoke()
    {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();

    }}
