package com.obvevia.premarket.ui.markets.indices;

import androidx.fragment.app.Fragment;

import e6.t_2;

/** Supplies the fragment that owns the view model. */
public final class FragmentProvider extends t_2 implements d6.a_2 {
   final Fragment fragment;

   @Override
   public final Fragment d() {
      return this.fragment;
   }

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
