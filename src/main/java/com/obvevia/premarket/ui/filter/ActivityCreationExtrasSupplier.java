package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;

import d6.a_2;

import e6.t_2;

public final class ActivityCreationExtrasSupplier extends t_2 implements a_2 {

    final a_2 extrasProducer;

    final ComponentActivity activity;

    public ActivityCreationExtrasSupplier(a_2 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final k0.a_2 d() {
        // A non-null result from the producer wins. A null producer or null result falls back to
        // the activity's defaults. FilterActivity passes null.
        a_2 producer = this.extrasProducer;
        if (producer != null) {
            k0.a_2 creationExtras = (k0.a_2) producer.d();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
