/*
 * Chooses the ViewModelProvider.Factory for a fragment's view model. It resolves the store owner
 * from the lazy and uses that owner's default factory. It falls back to the fragment's own default
 * factory when the owner lacks default-factory support or returns null.
 */
package com.obvevia.premarket.ui.underluings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;



import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final  class ViewModelFactoryProvider extends Lambda implements Function0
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
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());

        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;

        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // In UnderlyingsFragment the owner is the fragment itself, so the first branch already
        // returns its Hilt factory.
        return this.fragment.getDefaultViewModelProviderFactory();

    }}
