/*
 * Sets up Hilt injection for the underlying alerts activity. Injection runs once, from a listener
 * registered in the constructor that fires when the activity's context becomes available. It uses
 * a component that is created lazily under a lock. onCreate picks up the saved-state holder from
 * the component manager, and onDestroy clears it.
 */
package com.obvevia.premarket.ui.alerts;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.UnderlyingAlertsActivity_GeneratedInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseActivity;



public abstract class Hilt_UnderlyingAlertsActivity extends BaseActivity
    implements GeneratedComponentManager {
  private SavedStateHandleHolder componentLifecycle;

  private volatile ActivityComponentManager componentManager;

  private boolean injected = false;

  private final Object componentLock = new Object();

  Hilt_UnderlyingAlertsActivity(int contentLayoutId) {
    super(contentLayoutId);
    // Registered in the constructor so the listener is in place before the activity's
    // context-available callback fires.
    registerInjectionListener();
  }

  // Injects dependencies as soon as the activity's context becomes available.
  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void startRetainedLifecycle() {
    // Runs only when the application hosts a generated component. Otherwise componentLifecycle
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentLifecycle = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view-model creation extras.
      if (componentLifecycle.isInvalid()) {
        componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so later context-available callbacks do nothing.
      injected = true;
      ((UnderlyingAlertsActivity_GeneratedInjector) generatedComponent()).injectUnderlyingAlertsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    startRetainedLifecycle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This is null when the retained lifecycle never started.
    if (componentLifecycle != null) {
      componentLifecycle.clear();
    }
  }
}
