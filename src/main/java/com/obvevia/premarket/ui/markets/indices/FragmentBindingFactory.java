package com.obvevia.premarket.ui.markets.indices;

import androidx.fragment.app.Fragment;

import d6.l_2;

import databinding.FragmentMarketsIndicesBinding;

import e6.s_2;
import e6.t_2;

/** Binds the fragment's view to its view binding. */
public final class FragmentBindingFactory extends t_2 implements l_2 {
   /**
    * Each call binds afresh from the fragment's E1() result; nothing is cached here.
    */
   public final L0.a_2 invoke(Fragment fragment) {
      s_2.h(fragment, "fragment");
      return FragmentMarketsIndicesBinding.bind(fragment.E1());
   }

   @Override
   public Object k(Object fragment) {
      // A non-Fragment argument throws ClassCastException.
      return invoke((Fragment) fragment);
   }

   public FragmentBindingFactory() {
      super(1);
   }
}
