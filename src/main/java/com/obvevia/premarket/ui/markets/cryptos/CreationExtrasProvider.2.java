package com.obvevia.premarket.ui.markets.cryptos;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import viewmodel.CreationExtras;

import fragments.FragmentViewModelLazyKt;

import functions.Function0;

import internal.Lambda;

import lifecycle.ViewModelStoreOwner;

/**
 * Supplies creation extras for the view model. In CryptosFragment the provider is null, so the
 * extras always come from the owner or are empty.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 provider;
   final Lazy ownerLazy;

   public CreationExtrasProvider(Function0 provider, Lazy ownerLazy) {
      super(0);
      this.provider = provider;
      this.ownerLazy = ownerLazy;
   }

   // Uses the given extras first, then the owner's default extras, else empty extras
   @Override
   public final CreationExtras invoke() {
      Function0 extrasProducer = this.provider;
      if (extrasProducer != null) {
         CreationExtras extras = (CreationExtras)extrasProducer.invoke();
         // A provider that returns null falls through to the owner's extras rather than failing.
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      return CreationExtras.Empty.INSTANCE;
   }
}
