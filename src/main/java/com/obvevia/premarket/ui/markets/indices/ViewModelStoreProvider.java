package com.obvevia.premarket.ui.markets.indices;

import P5.h_2;

import d0.o_2;

import e6.t_2;

import h0.J_2;

public final class ViewModelStoreProvider extends t_2 implements d6.a_2 {
   final h_2 ownerLazy;

   public ViewModelStoreProvider(h_2 ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final J_2 d() {
      // Nothing is read at construction; the owner and its store are fetched on each call.
      return o_2.a(this.ownerLazy).s();
   }
}
