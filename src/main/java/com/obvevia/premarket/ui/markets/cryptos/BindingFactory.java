/*
 * Builds the detail screen's view binding by binding FragmentCryptoDetailBinding to the fragment's
 * existing view, so it only works once the view exists, because requireView throws otherwise. The
 * untyped invoke casts its argument and forwards to the typed one.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.databinding.FragmentCryptoDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
   public BindingFactory() {
      super(1);
   }

   public final ViewBinding invoke(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      return FragmentCryptoDetailBinding.bind(fragment.requireView());
   }

   @Override
   public Object invoke(Object fragment) {
      return this.invoke((Fragment)fragment);
   }
}
