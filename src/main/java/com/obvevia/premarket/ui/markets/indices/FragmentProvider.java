/*
 * Zero-argument function that returns the fragment it was built with; MarketsIndicesFragment uses
 * it as the source of its view model store owner.
 */
package com.obvevia.premarket.ui.markets.indices;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/** Supplies the fragment that owns the view model. */
public final class FragmentProvider extends Lambda implements Function0 {
   final Fragment fragment;

   @Override
   public final Fragment invoke() {
      return this.fragment;
   }

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
