/*
 * Base fragment that gives CryptoDetailFragment Hilt injection. On attach, it wraps the host
 * context in a component-aware ContextWrapper and injects the fragment through
 * CryptoDetailFragmentComponent at most once. The component manager behind generatedComponent is
 * created lazily under a lock. getContext, the layout inflater and the default view model factory
 * all go through that wrapper or component, so injected objects and Hilt view models are reachable
 * from the fragment.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import crypto.CryptoDetailFragmentComponent;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CryptoDetailFragment extends BaseNFragment implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   private boolean hasHiltContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock;
   private boolean injected;

   Hilt_CryptoDetailFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper only once and reuses it on later attaches, which is why onAttach checks
    * that the activity has not changed.
    */
   private void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // This flag decides whether getContext keeps returning the wrapper once the base context
         // is gone.
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context lets views inflated by this fragment reach the
      // same component.
      return parentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base factory so that view models requested by this fragment can be built by
      // Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile field makes a manager published by one thread visible
      // to others, and the lock stops two threads from each building one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   protected void injectOnce() {
      // Both onAttach overloads call this, and a single attach can run both, so the flag prevents
      // a second injection.
      if (!this.injected) {
         this.injected = true;
         ((CryptoDetailFragmentComponent)this.generatedComponent()).injectCryptoDetailFragment((CryptoDetailFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Throws IllegalStateException if the fragment is attached again to a different activity
      // than the one the wrapper was built for.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectOnce();
   }

   @Override
   public Context getContext() {
      // Returns null only while detached with the flag unset. Otherwise it makes sure the wrapper
      // exists and returns it, never the raw base context.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }
}
