package com.obvevia.premarket.ui.markets.cryptos;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the store through the shared owner lazy, so the owner is resolved on first view model
 * access, not during construction.
 * Resolves the owner from ownerLazy on each call and returns its store, so the view model is kept
 * with that owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy $owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.$owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
   }
}
