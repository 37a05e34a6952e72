package com.obvevia.premarket.ui.markets.fx;

import A5.f_2;

import C5.b_2;
import C5.c_2;
import C5.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import fx.FxDetailComponent;

public abstract class Hilt_FxDetailFragment extends BaseNFragment implements b_2 {
	  /** The ContextWrapper for this Fragment. */
	  private ContextWrapper componentContext;

	  /** The ComponentManager for this Fragment. Get it using {@link #componentManager()}. */
	  private volatile f_2 componentManager;

	  /**
	   * Only the first initializeComponentContext call sets this, together with componentContext.
	   */
	  private boolean componentNeedsInjection;

	  /** A lock used to ensure just the Component is only generated once. */
	  private final Object componentLock = new Object();

	  @Override
	  public LayoutInflater H0(Bundle savedInstanceState) {
	    LayoutInflater layoutInflater = super.H0(savedInstanceState);
	    // Cloning keeps the inflater's settings, while views inflated through it get the context
	    // from f_2.c.
	    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
	  }

	  @Override
	  public final Object e() {
	    return componentManager().e();
	  }

	  public final f_2 componentManager() {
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
	  protected f_2 createComponentManager() {
	    return new f_2(this);
	  }

	  private void initializeComponentContext() {
	    if (componentContext == null) {
	      componentContext = f_2.b(super.getContext(), this);
	      componentNeedsInjection = w5.a_2.a(super.getContext());
	    }
	  }

	  @Override
	  public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    ContextWrapper wrapper = componentContext;
	    // A repeat attach passes only if f_2.d of the existing wrapper is this same activity.
	    c_2.c(wrapper == null
	        || f_2.d(wrapper) == activity,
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
	      ((FxDetailComponent) (e())).inject((FxDetailFragment) (d_2.a(this)));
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
	    return z5.a_2.b(this, super.getDefaultViewModelProviderFactory());
	  }

	  Hilt_FxDetailFragment(int contentLayoutId) {
		    super(contentLayoutId);
		  }
	}
