package com.obvevia.premarket.ui.markets.cryptos;

import databinding.FragmentMarketsCryptosBinding;

import viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import functions.Function1;

import e6.Intrinsics;
import internal.Lambda;

/**
 * Builds the view binding from the fragment's existing view. requireView() throws if the view has
 * not been created yet.
 */
public final class CryptosBindingFactory extends Lambda implements Function1 {
   public final ViewBinding createBinding(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      return FragmentMarketsCryptosBinding.bind(fragment.requireView());
   }

   @Override
   public Object invoke(Object fragment) {
      return this.createBinding((Fragment)fragment);
   }

   public CryptosBindingFactory() {
      super(1);
   }
}
