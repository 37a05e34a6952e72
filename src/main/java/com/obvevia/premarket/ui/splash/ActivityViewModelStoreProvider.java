/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked. SplashActivity
 * passes it to ViewModelLazy as the factory producer, so the factory comes from the override in
 * Hilt_SplashActivity.
 */
package com.obvevia.premarket.ui.splash;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class ActivityViewModelStoreProvider extends Lambda implements Function0
{
    @Override public final ViewModelProvider.Factory invoke()
    {
        return this.activity.getDefaultViewModelProviderFactory();

    }

    public ActivityViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;

    }


    final ComponentActivity activity;

}
