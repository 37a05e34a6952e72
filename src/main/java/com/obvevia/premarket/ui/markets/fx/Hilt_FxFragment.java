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

import fx.FxComponent;

public abstract class Hilt_FxFragment extends BaseNFragment implements b_2 {

	private ContextWrapper componentContext;

	  private volatile f_2 componentManager;

	  /**
	   * Only the first initializeComponentContext call sets this, together with componentContext.
	   */
	  private boolean componentNeedsInjection;

	  private final Object componentLock = new Object();

	  @Override
	  public LayoutInflater H0(Bundle savedInstanceState) {
	    LayoutInflater layoutInflater = super.H0(savedInstanceState);
	    // Views inflated through the clone get the context from f_2.c; the inflater keeps its
	    // other settings.
	    return layoutInflater.cloneInContext(f_2.c(layoutInflater, this));
	  }

	  @Override
	  public final Object e() {
	    return componentManager().e();
	  }

	  public final f_2 componentManager() {
	    // The second check under componentLock stops concurrent first callers from creating two
	    // managers.
	    if (componentManager == null) {
	      synchronized (componentLock) {
	        if (componentManager == null) {
	          componentManager = createComponentManager();
	        }
	      }
	    }
	    return componentManager;
	  }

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

	  /** Injects the Fragment if it hasn't been injected already. */
	  protected void injectOnce() {
	    if (!injected) {
	      // The flag is set before inject, so a throwing inject is never retried and later
	      // attaches skip it.
	      injected = true;
	      ((FxComponent)
	                  (e()))
	              .inject(
	                      ( FxFragment)
	                              (d_2.a(this)));
	    }
	  }

	  private boolean injected = false;

	  @Override
	  public Context getContext() {
	    // Null only when there is no base context and componentNeedsInjection is false.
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

	  Hilt_FxFragment(int contentLayoutId) {
		    super(contentLayoutId);
		  }
}
