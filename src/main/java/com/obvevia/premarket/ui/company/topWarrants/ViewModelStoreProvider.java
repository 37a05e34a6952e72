/*
 * Yields the ViewModelStore of the lazily resolved owner. The ViewModel lazy calls it when
 * creating the ViewModel, and that call may be what first resolves the owner through
 * StoreOwnerProvider.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
  final Lazy $owner$delegate;

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelStore invoke() {
    final Lazy $owner$delegate = this.$owner$delegate;

    return ((ViewModelStoreOwner) $owner$delegate.getValue()).getViewModelStore();
  }

  public ViewModelStoreProvider(final Lazy $owner$delegate) {
    super(0);
    this.$owner$delegate = $owner$delegate;
  }
}
