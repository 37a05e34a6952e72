/*
 * Hands a view-model lazy the activity's default factory on demand; it is read when the view model
 * is first built, so an override such as Hilt_FilterActivity's is the one used.
 */
package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactorySupplier extends Lambda implements Function0 {

    final ComponentActivity activity;

    public ActivityViewModelFactorySupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
