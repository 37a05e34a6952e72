/*
 * Injects dependencies into the news detail fragment through Hilt and routes its context and
 * layout inflater through the fragment's component. Either onAttach overload builds the wrapped
 * context once and then injects once through NewsDetailComponent. getComponentManager creates the
 * manager lazily with double-checked locking on a volatile field, so concurrent callers share one
 * instance. getContext hands back the wrapper, creating it on first use.
 */
package com.obvevia.premarket.ui.detailNews;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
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

import di.NewsDetailComponent;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NewsDetailFragment extends BaseNFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Guards the one-time creation of componentManager; it is final, so every thread locks the same
    * object.
    */
   private final Object componentManagerLock;
   private boolean disableGetContextFix;
   /**
    * Set before the inject call, so a second onAttach or a re-entrant call never injects twice.
    */
   private boolean injected;

   Hilt_NewsDetailFragment(int layoutId) {
      super(layoutId);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initComponentContext() {
      if (this.componentContext == null) {
         // Created only once; later attaches keep the first wrapper, which is why
         // onAttach(Activity) checks that the activity matches.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater so views inflated for this fragment see the component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Fails when the fragment is re-attached to a different activity, since the stored wrapper
      // still points at the first one.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectIfNeeded();
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectIfNeeded();
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((NewsDetailComponent)this.generatedComponent()).injectNewsDetailFragment((NewsDetailFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   // Returns null while detached, unless the getContext fix is disabled.
   @Override
   public Context getContext() {
      // super.getContext() is null while detached; with the fix enabled, this hides the stale
      // wrapper instead of returning it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }
}
