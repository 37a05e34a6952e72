/*
 * Base fragment that gives CryptosFragment Hilt injection. Attaching wraps the host context in a
 * ContextWrapper tied to the fragment's component and injects through CryptosFragmentComponent
 * once. The component manager is built on demand under a lock. The wrapper and component also back
 * getContext, the layout inflater and the default view model factory, which CryptosFragment's view
 * model lazy falls back on.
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

import crypto.CryptosFragmentComponent;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CryptosFragment extends BaseNFragment implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   private boolean hasHiltContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock;
   private boolean injected;

   Hilt_CryptosFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   /**
    * Runs its body only while no wrapper exists; later calls keep the first wrapper.
    */
   private void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // When this flag is set, getContext keeps returning the wrapper after the base context
         // turns null.
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater parentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context that is wrapped with this fragment, so they can reach its
      // component.
      return parentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentLayoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the base factory to Hilt's fragment factory, so CryptoViewModel can be built with
      // injected dependencies.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final FragmentComponentManager getComponentManager() {
      // The outer check avoids locking once the manager exists. The inner check under the lock
      // ensures only one manager is ever created.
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
      // Injection happens at most once per instance, even though one attach can run both onAttach
      // overloads.
      if (!this.injected) {
         this.injected = true;
         ((CryptosFragmentComponent)this.generatedComponent()).injectCryptosFragment((CryptosFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Re-attaching to another activity fails this check and throws IllegalStateException.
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
      // Null comes back only when the base context is null and the flag is unset. Otherwise the
      // wrapper is created if needed and returned.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }
}
