/*
 * Binds the cryptos markets layout to a fragment's existing view, exposed as a one-argument
 * function so the view binding delegate can call it with the fragment.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import com.obvevia.premarket.databinding.FragmentMarketsCryptosBinding;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CryptosBindingFactory extends Lambda implements Function1 {
   public final ViewBinding createBinding(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // requireView throws IllegalStateException before the view is created or after it is
      // destroyed, so binding only works while the view exists.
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
