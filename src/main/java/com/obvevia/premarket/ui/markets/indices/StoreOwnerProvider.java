package com.obvevia.premarket.ui.markets.indices;

import e6.t_2;

import h0.K_2;

public final class StoreOwnerProvider extends t_2 implements d6.a_2 {
   final d6.a_2 ownerProducer;

   public StoreOwnerProvider(d6.a_2 ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
   }

   @Override
   public final K_2 d() {
      // A producer result that is not a K_2 throws ClassCastException here.
      return (K_2) this.ownerProducer.d();
   }
}
