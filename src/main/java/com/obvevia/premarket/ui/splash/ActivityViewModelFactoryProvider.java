/*
 * Returns the activity's ViewModelStore each time it is invoked. SplashActivity hands it to
 * ViewModelLazy as the store producer, so the splash view model is kept in the activity's own
 * store.
 */
package com.obvevia.premarket.ui.splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final  class ActivityViewModelFactoryProvider extends Lambda implements Function0
{
    @Override public final ViewModelStore invoke()
    {
        return this.activity.getViewModelStore();

    }

    public ActivityViewModelFactoryProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;

    }


    final ComponentActivity activity;

}
