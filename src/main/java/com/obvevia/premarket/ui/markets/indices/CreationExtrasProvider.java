/*
 * Kotlin function object that supplies view model creation extras when asked. It reads the owner
 * from the shared lazy only when no explicit extras are produced.
 */
package com.obvevia.premarket.ui.markets.indices;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

/** Uses the given extras, else the owner's defaults, else empty extras. */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   /**
    * May be null; MarketsIndicesFragment passes null, so the owner's defaults decide there.
    */
   final Function0 extrasProducer;
   /**
    * Shared with the store and factory providers, so all three use one owner instance.
    */
   final Lazy ownerLazy;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // If this runs before the other providers, this getValue creates the owner; later calls
      // reuse it.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      // An owner that only implements ViewModelStoreOwner ends up with Empty extras.
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }
      return CreationExtras.Empty.INSTANCE;
   }
}
