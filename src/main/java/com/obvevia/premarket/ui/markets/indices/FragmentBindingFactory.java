/*
 * Binder function handed to the view binding delegate: given a fragment, it binds the indices
 * layout from that fragment's root view.
 */
package com.obvevia.premarket.ui.markets.indices;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import com.obvevia.premarket.databinding.FragmentMarketsIndicesBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

/** Binds the fragment's view to its view binding. */
public final class FragmentBindingFactory extends Lambda implements Function1 {
   /**
    * requireView throws IllegalStateException when the fragment has no view, so binding works only
    * while the view exists.
    */
   public final ViewBinding invoke(Fragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      return FragmentMarketsIndicesBinding.bind(fragment.requireView());
   }

   @Override
   public Object invoke(Object fragment) {
      return invoke((Fragment) fragment);
   }

   public FragmentBindingFactory() {
      super(1);
   }
}
