/*
 * Supplies the CreationExtras for the fragment's WarrantsViewModel lazy. An explicit producer wins
 * if it returns non-null; otherwise the owner's default extras are used, with CreationExtras.Empty
 * as the last fallback. The fragment passes a null producer and its owner is the fragment itself,
 * so the default-extras branch is the one taken there.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
  final Function0 $extrasProducer;
  final Lazy $owner$delegate;

  @Override // kotlin.jvm.functions.Function0
  public final CreationExtras invoke() {
    final Function0 $extrasProducer;
    if (($extrasProducer = this.$extrasProducer) != null) {
      final CreationExtras creationExtras;
      if ((creationExtras = (CreationExtras)$extrasProducer.invoke()) != null) {
        return creationExtras;
      }
    }

    // Reading the owner lazy here may be what first resolves it through StoreOwnerProvider.
    final ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;

    if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
      hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)ownerOf;
    }

    if (hasDefaultViewModelProviderFactory != null) {
      return hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    }

    // Reached when the owner does not implement HasDefaultViewModelProviderFactory.
    return CreationExtras.Empty.INSTANCE;
  }

  public CreationExtrasProvider(final Function0 $extrasProducer, final Lazy $owner$delegate) {
    super(0);
    this.$extrasProducer = $extrasProducer;
    this.$owner$delegate = $owner$delegate;
  }
}
