package com.obvevia.premarket.ui.markets.cryptos;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Chooses creation extras in order: the explicit provider (null in CryptoDetailFragment), then the
 * owner's defaults, then Empty. The explicit provider wins only when it returns non-null.
 * Supplies creation extras for the view model. In CryptosFragment the provider is null, so the
 * extras always come from the owner or are empty.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 $provider;
   final Lazy $owner;

   public CreationExtrasProvider(Function0 provider, Lazy owner) {
      super(0);
      this.$provider = provider;
      this.$owner = owner;
   }

   // Uses the given extras first, then the owner's default extras, else empty extras
   @Override
   public final CreationExtras invoke() {
      Function0 provider = this.$provider;
      if (provider != null) {
         CreationExtras extras = (CreationExtras)provider.invoke();
         // A provider that returns null falls through to the owner's extras rather than failing.
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      return CreationExtras.Empty.INSTANCE;
   }
}
