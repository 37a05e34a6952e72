package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;

import d6.a_2;

import e6.t_2;

public final class ActivityCreationExtras extends t_2 implements a_2 {

    final a_2 producer;

    final ComponentActivity activity;

    public ActivityCreationExtras(a_2 producer, ComponentActivity componentActivity) {
        super(0);
        this.producer = producer;
        this.activity = componentActivity;
    }

    // Uses the given producer's extras when available, otherwise the activity's defaults.
    @Override
    public final k0.a_2 d() {
        a_2 factoryProducer = this.producer;
        if (factoryProducer != null) {
            // A producer that yields null also falls back to the activity.
            k0.a_2 extrasProducer = (k0.a_2) factoryProducer.d();
            if (extrasProducer != null) {
                return extrasProducer;
            }
        }
        return this.activity.m();
    }

}
