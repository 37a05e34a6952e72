/*
 * Wraps the activity's default ViewModelProvider.Factory in a no-argument function, filling the
 * factory slot of the ViewModelLazy in BaseNActivity.
 */
package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the activity's default view-model factory.
public final class ActivityViewModelStoreOwner extends Lambda implements Function0 {

    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Resolved on every call, so any subclass override of getDefaultViewModelProviderFactory
        // takes effect.
        return activity.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelStoreOwner(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
