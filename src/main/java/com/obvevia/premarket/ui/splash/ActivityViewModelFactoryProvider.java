package com.obvevia.premarket.ui.splash;

import androidx.activity.ComponentActivity;

import d6.Function0;

import e6.FunctionLambda;

import h0.ViewModelStore;

/**
 * Supplies the activity's ViewModelStore, which scopes the splash view model to the activity.
 */
public final  class ActivityViewModelFactoryProvider extends FunctionLambda implements Function0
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
