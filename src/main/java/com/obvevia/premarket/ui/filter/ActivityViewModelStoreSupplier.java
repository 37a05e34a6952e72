package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;

import d6.a_2;

import e6.t_2;

import h0.J_2;

/**
 * Returns the activity's own store, so the view model lives until the activity finishes and
 * survives configuration changes.
 */
public final class ActivityViewModelStoreSupplier extends t_2 implements a_2 {

    final ComponentActivity activity;

    public ActivityViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final J_2 d() {
        return this.activity.getViewModelStore();
    }
}
