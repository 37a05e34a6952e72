/*
 * Hands ViewModelLazy the activity's own ViewModelStore, so models built through it live as long
 * as the activity's store.
 */
package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;

public final class ActivityViewModelStore extends Lambda implements Function0 {

    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        // Read only on invoke because this object is built during activity construction, before
        // the activity can supply its store.
        return activity.getViewModelStore();
    }

    public ActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
