package com.obvevia.premarket.ui.markets.indices;

import P5.h_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import d0.o_2;

import e6.t_2;

import h0.K_2;

/** Uses the given extras, else the owner's defaults, else empty extras. */
public final class CreationExtrasProvider extends t_2 implements d6.a_2 {
   final d6.a_2 extrasProducer;
   final h_2 ownerLazy;

   /**
    * extrasProducer may be null, as MarketsIndicesFragment passes it; the owner then decides.
    */
   public CreationExtrasProvider(d6.a_2 extrasProducer, h_2 ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final k0.a_2 d() {
      d6.a_2 producer = this.extrasProducer;
      if (producer != null) {
         k0.a_2 extras = (k0.a_2) producer.d();
         // A producer that returns null falls through to the owner, not straight to empty extras.
         if (extras != null) {
            return extras;
         }
      }

      K_2 owner = o_2.a(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }
      return k0.a_2.b_2.c;
   }
}
