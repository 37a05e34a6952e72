package com.obvevia.premarket.ui.markets.indices;

import P5.h_2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import d0.o_2;

import e6.t_2;

import h0.K_2;

/** Uses the owner's default factory, else the fragment's. */
public final class FactoryProvider extends t_2 implements d6.a_2 {
   final Fragment fragment;
   final h_2 ownerLazy;

   public FactoryProvider(Fragment fragment, h_2 ownerLazy) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory d() {
      K_2 owner = o_2.a(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
         // A null default factory from the owner falls back to the fragment's own.
         if (factory != null) {
            return factory;
         }
      }

      // In MarketsIndicesFragment the owner is the fragment itself, so either path reaches its
      // getDefaultViewModelProviderFactory override.
      return this.fragment.getDefaultViewModelProviderFactory();
   }
}
