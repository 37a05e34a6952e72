/*
 * Sets up Hilt dependency injection for the alerts fragment. On attach, it wraps the host context
 * in a component-aware wrapper and injects the fragment once through the generated component,
 * which is created lazily with double-checked locking. getContext and the layout inflater both
 * hand out wrapped contexts, so views and lookups made from the fragment resolve against its
 * component.
 */
package com.obvevia.premarket.ui.alerts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.AlertsFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;


public abstract class Hilt_AlertsFragment extends BaseNFragment
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked first read in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean hiltContextEnabled;

  private boolean injected = false;

  Hilt_AlertsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag decides whether getContext still returns the wrapper once the base context is
      // gone.
      hiltContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapper tied to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects an attach to a different activity. The first attach, when no wrapper exists yet,
    // always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectIfNeeded();

  }

  // Injects the fragment's dependencies once, on the first attach.
  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the injection call, so a call that comes back in during injection
      // does not inject again.
      injected = true;
      ((AlertsFragment_GeneratedInjector) generatedComponent()).injectAlertsFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment has no base context and the flag is false. Otherwise it makes
    // sure the wrapper exists and returns it.
    if (super.getContext() == null && !hiltContextEnabled) {
      return null;
    }
    initializeContext();
    return componentContext;
  }
}
