/*
 * Function object that chooses the view model factory at creation time from the owner held in the
 * shared lazy.
 */
package com.obvevia.premarket.ui.markets.indices;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;

/** Uses the owner's default factory, else the fragment's. */
public final class FactoryProvider extends Lambda implements Function0 {
   /**
    * Fallback source of the factory, used when the owner gives none.
    */
   final Fragment fragment;
   final Lazy ownerLazy;

   public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // In MarketsIndicesFragment the owner is the fragment itself, so the factory comes from the
      // override in Hilt_MarketsIndicesFragment.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null factory from the owner is not returned; the fragment's default is used instead.
         if (factory != null) {
            return factory;
         }
      }

      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
