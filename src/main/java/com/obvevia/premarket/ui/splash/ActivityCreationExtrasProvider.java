/*
 * Supplies the CreationExtras used to build a view model for an activity. invoke asks the optional
 * producer first; if there is no producer, or it returns null, it falls back to the activity's
 * default creation extras. SplashActivity passes a null producer, so its extras come from the
 * activity.
 */
package com.obvevia.premarket.ui.splash;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final  class ActivityCreationExtrasProvider extends Lambda implements Function0
{
    @Override public final CreationExtras invoke()
    {
        Function0 extrasProducer = this.extrasProducer;
        if (extrasProducer != null) {
            CreationExtras extras = (CreationExtras)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();

    }

    public ActivityCreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;

    }


    final Function0 extrasProducer;

    final ComponentActivity activity;

}
