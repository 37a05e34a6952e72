package com.obvevia.premarket.ui.markets.cryptos;

import kotlin.Lazy;

import fragments.FragmentViewModelLazyKt;

import functions.Function0;

import internal.Lambda;

import lifecycle.ViewModelStore;

/**
 * Resolves the owner from ownerLazy on each call and returns its store, so the view model is kept
 * with that owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy ownerLazy;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
   }
}
