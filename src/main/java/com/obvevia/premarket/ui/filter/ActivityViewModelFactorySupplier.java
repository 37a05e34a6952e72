package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import d6.a_2;

import e6.t_2;

/**
 * Returns the activity's default factory, which Hilt_FilterActivity overrides, so view models
 * created through it use that wrapped factory.
 */
public final class ActivityViewModelFactorySupplier extends t_2 implements a_2 {

    final ComponentActivity activity;

    public ActivityViewModelFactorySupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
