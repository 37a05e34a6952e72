package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;

import d6.a_2;

import e6.t_2;

import h0.J_2;

/**
 * Passed to ViewModelLazy as the store producer, so view models share this activity's store.
 */
public final class ActivityViewModelStore extends t_2 implements a_2 {

    final ComponentActivity activity;

    @Override
    public final J_2 d() {
        return activity.s();
    }

    public ActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

}
