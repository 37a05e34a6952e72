package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import d6.a_2;

import e6.t_2;

// Supplies the activity's default view-model factory.
public final class ActivityViewModelStoreOwner extends t_2 implements a_2 {

    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory d() {
        // Passed to ViewModelLazy as the factory producer. The activity is asked each time, so an
        // overriding l() is used.
        return activity.l();
    }

    public ActivityViewModelStoreOwner(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
