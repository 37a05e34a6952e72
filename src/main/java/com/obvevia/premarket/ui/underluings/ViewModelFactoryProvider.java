package com.obvevia.premarket.ui.underluings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import P5.Lazy;

import d0.FragmentViewModelLazyKt;

import d6.Function0;

import e6.FunctionLambda;

import h0.ViewModelStoreOwner;

/**
 * Picks the factory: the owner's default when it offers a non-null one, otherwise the fragment's
 * own default.
 */
public final  class ViewModelFactoryProvider extends FunctionLambda implements Function0
{
    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy)
    {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;

    }


    final Fragment fragment;

    final Lazy ownerLazy;

    @Override public final ViewModelProvider.Factory invoke()
    {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);

        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;

        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // Also reached when the owner is not a factory provider or returns a null factory.
        return this.fragment.getDefaultViewModelProviderFactory();

    }}
