package com.obvevia.premarket.ui.markets.fx;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import fx.FxDetailComponent;

public abstract class Hilt_FxDetailFragment extends BaseNFragment implements GeneratedComponentManagerHolder {
	  /** The ContextWrapper for this Fragment. */
	  private ContextWrapper componentContext;

	  /** The ComponentManager for this Fragment. Get it using {@link #componentManager()}. */
	  private volatile FragmentComponentManager componentManager;

	  /**
	   * Only the first initializeComponentContext call sets this, together with componentContext.
	   */
	  private boolean componentNeedsInjection;

	  /** A lock used to ensure just the Component is only generated once. */
	  private final Object componentLock = new Object();

	  @Override
	  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
	    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
	    // Cloning keeps the inflater's settings, while views inflated through it get the context
	    // from createContextWrapper.
	    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	  }

	  @Override
	  public final Object generatedComponent() {
	    return componentManager().generatedComponent();
	  }

	  public final FragmentComponentManager componentManager() {
	    // The volatile read skips the lock once the manager is set; the second check stops
	    // concurrent first callers from creating two managers.
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

	  /**
	   * Creates a new component manager that is stored in this Fragment.
	   *
	   * <p>This method will be called once by this Fragment.
	   */
	  protected FragmentComponentManager createComponentManager() {
	    return new FragmentComponentManager(this);
	  }

	  private void initializeComponentContext() {
	    if (componentContext == null) {
	      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
	      componentNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
	    }
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = componentContext;
	    // A repeat attach passes only if findActivity of the existing wrapper is this same activity.
	    Preconditions.checkState(wrapper == null
	        || FragmentComponentManager.findActivity(wrapper) == activity,
	        "onAttach called multiple times with different Context! Hilt Fragments should not be"
	            + " retained.");
	    initializeComponentContext();
	    injectOnce();
	  }

	  @Override
	  public void onAttach(Context context) {
	    super.onAttach(context);
	    initializeComponentContext();
	    injectOnce();
	  }

	  /**
	   * Injects the Fragment if it hasn't been injected already.
	   */
	  protected void injectOnce() {
	    if (!injected) {
	      // The flag is set before inject, so a throwing inject is never retried, and both
	      // onAttach overloads together inject only once.
	      injected = true;
	      ((FxDetailComponent) (generatedComponent())).inject((FxDetailFragment) (UnsafeCasts.unsafeCast(this)));
	    }
	  }

	  private boolean injected = false;

	  @Override
	  public Context getContext() {
	    // Null only when there is no base context and componentNeedsInjection is false; otherwise
	    // the wrapper is returned.
	    if (super.getContext() == null && !componentNeedsInjection) {
	      return null;
	    } else {
	      initializeComponentContext();
	      return componentContext;
	    }
	  }

	  @Override
	  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
	    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	  }

	  Hilt_FxDetailFragment(int contentLayoutId) {
		    super(contentLayoutId);
		  }
	}
