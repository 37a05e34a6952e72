package com.obvevia.premarket.ui.markets.cryptos;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the given fragment, which becomes the ViewModelStoreOwner for the view model.
 * Supplies the fragment itself, which then serves as the owner of the view model store.
 */
public final class FragmentProvider extends Lambda implements Function0 {
   final Fragment $fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.$fragment = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$fragment;
   }
}
