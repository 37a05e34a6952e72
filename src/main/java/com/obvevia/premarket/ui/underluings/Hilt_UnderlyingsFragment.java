/*
 * Adds Hilt injection and a Hilt-aware context to a BaseNFragment subclass. Each onAttach overload
 * creates a single context wrapper from the host context and injects UnderlyingsFragment through
 * the component; getComponentManager creates that component's manager lazily under a lock.
 * getContext and onGetLayoutInflater return Hilt wrappers, so resource lookups and inflated views
 * see the fragment's component. getDefaultViewModelProviderFactory returns Hilt's fragment
 * factory.
 */
package com.obvevia.premarket.ui.underluings;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevia.premarket.ui.base.BaseNFragment;

import premarket.viewmodel.UnderlyingsFragmentInjector;

public abstract class Hilt_UnderlyingsFragment extends BaseNFragment implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * Created once in initContext; onAttach(Activity) compares its activity with the new one to
     * catch attachment to a different host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from the host context in initContext; when true, getContext keeps handing out the
     * wrapper after super.getContext turns null.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so a manager built inside the double-checked lock is seen fully built by other
     * threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, since a single attach to an activity runs both onAttach overloads and
     * each calls injectIfNeeded.
     */
    private boolean injected = false;

    Hilt_UnderlyingsFragment(int contentLayoutId)
    {
        super(contentLayoutId);

    }


    private void initContext()
    {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }


    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Hilt wrapper, so views inflated for this fragment can
        // reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();

    }


    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    public final FragmentComponentManager getComponentManager()
    {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;

    }


    @Override public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper built for one activity must not be reused with another, so attaching to a
        // different activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, ((("onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained."))));
        initContext();
        injectIfNeeded();

    }


    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);

    }


    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
        initContext();
        injectIfNeeded();

    }


    protected void injectIfNeeded()
    {
        if (!injected) {
            injected = true;
            ((UnderlyingsFragmentInjector)generatedComponent()).inject((UnderlyingsFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override public Context getContext()
    {
        // With the fix active and no host context left, null is returned rather than a wrapper
        // around a stale host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        else {
            initContext();
            return contextWrapper;
        }

    }
}
