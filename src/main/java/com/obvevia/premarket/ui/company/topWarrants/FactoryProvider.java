/*
 * Chooses the ViewModelProvider.Factory for the fragment's WarrantsViewModel lazy. It uses the
 * owner's default factory when the owner has one, and the fragment's own default factory
 * otherwise. Since the owner here is the fragment, both paths reach
 * getDefaultViewModelProviderFactory, which the Hilt base class overrides to wrap the default
 * factory.
 */
package com.obvevia.premarket.ui.company.topWarrants;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
  final Fragment $this_viewModels;
  final Lazy $owner$delegate;

  @Override // kotlin.jvm.functions.Function0
  public final ViewModelProvider.Factory invoke() {
    final ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = null;

    if (ownerOf instanceof HasDefaultViewModelProviderFactory) {
      hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory)ownerOf;
    }

    if (hasDefaultViewModelProviderFactory != null) {
      final ViewModelProvider.Factory defaultViewModelProviderFactory;
      if ((defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
        return defaultViewModelProviderFactory;
      }
    }

    // Covers owners that do not implement HasDefaultViewModelProviderFactory or that return a null
    // factory.
    return this.$this_viewModels.getDefaultViewModelProviderFactory();
  }

  public FactoryProvider(final Fragment $this_viewModels, final Lazy $owner$delegate) {
    super(0);
    this.$this_viewModels = $this_viewModels;
    this.$owner$delegate = $owner$delegate;
  }
}
