/*
 * Adds Hilt injection to an AppCompatActivity subclass. Each constructor registers a
 * context-available listener that injects the activity through its component, and
 * getComponentManager builds that component's manager lazily, once, under a lock. onCreate then
 * fetches the SavedStateHandleHolder, and onDestroy clears it. The default view model factory is
 * replaced with Hilt's activity factory, which wraps the superclass factory.
 */
package com.obvevia.premarket.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentLock = new Object();

    private SavedStateHandleHolder componentManagerRef;

    /**
     * Guards injectActivity so the component injects this activity at most once, even if the
     * listener fires again.
     */
    private boolean injected = false;

    Hilt_SplashActivity()
    {
        registerInjectListener();

    }


    private void registerInjectListener() {
        // The listener fires while ComponentActivity.onCreate runs, so fields are injected before
        // subclass code after super.onCreate reads them.
        addOnContextAvailableListener(new OnContextAvailableListener()
        {
            @Override public void onContextAvailable(Context context)
            {
                injectActivity();

            }
        });

    }


    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // Only set when the application hosts Hilt components; it is kept in a field so
            // onDestroy can clear it.
            componentManagerRef = getComponentManager().getSavedStateHandleHolder();
            if (componentManagerRef.isInvalid()) {
                // A holder that reports itself invalid is given this activity's default creation
                // extras.
                componentManagerRef.setExtras(getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override public final Object generatedComponent()
    {
        return getComponentManager().generatedComponent();

    }


    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());

    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectOnCreate();

    }


    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Still null when the application is not a GeneratedComponentManager, because
        // injectOnCreate then skips it.
        if (componentManagerRef != null) {
            componentManagerRef.clear();
        }

    }

    public final ActivityComponentManager getComponentManager()
    {
        if (componentManagerInstance == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;

    }

    protected ActivityComponentManager createComponentManager()
    {
        return new ActivityComponentManager(this);

    }


    protected void injectActivity()
    {
        if (!injected) {
            injected = true;
            ((SplashActivityInjector)generatedComponent()).inject((SplashActivity)UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Both constructors register the inject listener, so injection happens whichever one a
     * subclass calls; SplashActivity uses this one.
     */
    Hilt_SplashActivity(int contentLayoutId)
    {
        super(contentLayoutId);
        registerInjectListener();

    }

}
