/*
 * Supplies the view model factory. It resolves the owner from the shared lazy and uses that
 * owner's default factory when one is offered, otherwise the fragment's own default factory. In
 * CryptoDetailFragment the owner is the fragment itself, through FragmentProvider, so both paths
 * use that fragment.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
   final Fragment $fragment;
   final Lazy $owner;

   public FactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.$fragment = fragment;
      this.$owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // Reached when the owner does not offer default factories or returns a null factory.
      return this.$fragment.getDefaultViewModelProviderFactory();
   }
}
