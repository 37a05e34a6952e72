package com.obvevia.premarket.ui.underluings;

import d6.Function0;

import e6.FunctionLambda;

import h0.ViewModelStoreOwner;

/**
 * Casts the provider's result, so a non-owner value throws ClassCastException.
 */
public final  class ViewModelStoreOwnerProvider extends FunctionLambda implements Function0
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
