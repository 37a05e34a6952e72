package com.obvevia.premarket.ui.underluings;

import P5.Lazy;

import d0.FragmentViewModelLazyKt;

import d6.Function0;

import e6.FunctionLambda;

import h0.ViewModelStore;

/**
 * Reads the store from the shared lazy owner, so store, extras and factory all come from one
 * owner.
 */
public final  class ViewModelStoreProvider extends FunctionLambda implements Function0
{
    public ViewModelStoreProvider(Lazy ownerLazy)
    {
        super(0);
        this.ownerLazy = ownerLazy;

    }


    final Lazy ownerLazy;

    @Override public final ViewModelStore invoke()
    {
        return FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();

    }}
