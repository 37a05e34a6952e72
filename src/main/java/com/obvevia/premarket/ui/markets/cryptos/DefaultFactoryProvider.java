/*
 * Supplies the ViewModelProvider.Factory for the view model lazy in CryptosFragment, when that
 * lazy asks for it. It reads the shared owner lazy, so the owner is resolved at call time and not
 * at construction.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
   final Fragment fragment;
   final Lazy ownerLazy;

   public DefaultFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   // Prefers the owner's default factory and falls back to the fragment's
   @Override
   public final ViewModelProvider.Factory invoke() {
      // Reading the lazy here may be what first creates the owner.
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // Used when the owner has no default factory or returns null for it.
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
