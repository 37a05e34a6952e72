/*
 * Sets up dependency injection for MostActiveFragment. Either onAttach overload wraps the host
 * context with Hilt and then injects the fragment through its component, cast to
 * MostActiveInjector. The component comes from a FragmentComponentManager created lazily under a
 * lock. getContext and the layout inflater hand out wrapped contexts, and view models come from
 * Hilt's fragment factory layered over the default one.
 */
package com.obvevia.premarket.ui.mostActive;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.mostactive.ui.MostActiveInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of MostActiveFragment, like the other screens' Hilt_ classes: it wraps the context,
 * creates the component manager lazily, and has the component inject the fragment once, on attach
 * (storage, network state and the list's background executor).
 */
public abstract class Hilt_MostActiveFragment extends BaseNFragment implements GeneratedComponentManager {
  /**
   * Built once by initComponentContext and kept; onAttach(Activity) checks later attaches against
   * the activity behind it.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Volatile so the unlocked null check in componentManager sees a manager fully published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock;
  /**
   * Set before injection runs, so repeated attach calls inject only once.
   */
  private boolean injected;

  Hilt_MostActiveFragment(final int contentLayoutId) {
    super(contentLayoutId);
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  private void initComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);

    // The clone uses a wrapped context, so views inflated here are tied to this fragment's
    // component.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With the fix on, an unattached fragment reports null; with it off, the wrapper stays
    // returned after detach.
    if ((super.getContext() == null) && !this.disableGetContextFix) {
      return null;
    }

    this.initComponentContext();

    return (Context)this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once built; the second stops two threads from both creating a
    // manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    this.initComponentContext();
    this.injectIfNeeded();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Fails when a retained fragment reattaches to a different activity, because the wrapper
    // belongs to the first one.
    Preconditions.checkState(((this.componentContext == null) || (FragmentComponentManager.findActivity(this.componentContext) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentContext();
    this.injectIfNeeded();
  }

  protected void injectIfNeeded() {
    if (!this.injected) {
      this.injected = true;
      ((MostActiveInjector) this.generatedComponent()).inject((MostActiveFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
