/*
 * Gives a BaseNFragment subclass Hilt injection and a Hilt-aware context. Either onAttach overload
 * builds one context wrapper around the host context and injects UnderlyingListFragment through
 * the component, whose manager getComponentManager creates lazily under a lock. getContext and
 * onGetLayoutInflater hand out Hilt wrappers, so lookups and inflated views can reach the
 * fragment's component. The default view model factory is replaced by Hilt's fragment factory.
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

import premarket.viewmodel.UnderlyingListFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UnderlyingListFragment  extends BaseNFragment implements dagger.hilt.internal.GeneratedComponentManager {


    /**
     * Built once by initContext; onAttach(Activity) also uses it to detect reattachment to a
     * different activity.
     */
    private ContextWrapper contextWrapper;

    /**
     * Read from the host context in initContext; when true, getContext keeps returning the wrapper
     * even after super.getContext becomes null.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, because Fragment.onAttach(Context) calls onAttach(Activity) when
     * attached to an activity, and both overloads call injectIfNeeded.
     */
    private boolean injected = false;

    Hilt_UnderlyingListFragment(int contentLayoutId)
    {
        super(contentLayoutId);

    }


    private void initContext()
    {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }


    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper lets views inflated for this fragment reach its
        // component.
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
        // Fails when an existing wrapper belongs to a different activity than the one now
        // attaching, for example a retained fragment reattached after its activity was recreated.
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
            ((UnderlyingListFragmentInjector)generatedComponent()).inject((UnderlyingListFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override public Context getContext()
    {
        // With the fix active, a fragment whose host context is gone reports null instead of a
        // wrapper around the old host.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        else {
            initContext();
            return contextWrapper;
        }

    }
}
