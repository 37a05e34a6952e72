/*
 * Hands a view-model lazy the activity's own ViewModelStore, so the view model lives as long as
 * that store and is shared with fragments reading the same store.
 */
package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStoreSupplier extends Lambda implements Function0 {

    final ComponentActivity activity;

    public ActivityViewModelStoreSupplier(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
