/*
 * Casts whatever the wrapped function returns to ViewModelStoreOwner; a value of another type
 * throws ClassCastException on invoke. UnderlyingsFragment wraps a FragmentProvider, so the owner
 * is that fragment.
 */
package com.obvevia.premarket.ui.underluings;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final  class ViewModelStoreOwnerProvider extends Lambda implements Function0
{
    public ViewModelStoreOwnerProvider(Function0 provider)
    {
        super(0);
        this.provider = provider;

    }


    final Function0 provider;

    @Override public final ViewModelStoreOwner invoke()
    {
        return (ViewModelStoreOwner)this.provider.invoke();

    }

}
