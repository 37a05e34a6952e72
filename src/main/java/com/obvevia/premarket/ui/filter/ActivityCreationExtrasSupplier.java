/*
 * Supplies CreationExtras for an activity's view model: a given producer's result wins, otherwise
 * the activity's default extras are used.
 */
package com.obvevia.premarket.ui.filter;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasSupplier extends Lambda implements Function0 {

    final Function0 extrasProducer;

    final ComponentActivity activity;

    public ActivityCreationExtrasSupplier(Function0 extrasProducer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = componentActivity;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        // Falls back when the producer is null or returns null; FilterActivity passes null, so its
        // MessageViewModel is built with the activity's own defaults.
        if (producer != null) {
            androidx.lifecycle.viewmodel.CreationExtras creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
