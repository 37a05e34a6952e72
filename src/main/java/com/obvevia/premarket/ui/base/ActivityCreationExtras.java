/*
 * Supplies view-model creation extras as a no-argument Kotlin function that ViewModelLazy calls
 * when it first builds its model, taking them from an optional producer or else from the activity.
 */
package com.obvevia.premarket.ui.base;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtras extends Lambda implements Function0 {

    /**
     * May be null, as BaseNActivity passes it; invoke then goes straight to the activity defaults.
     */
    final Function0 producer;

    final ComponentActivity activity;

    public ActivityCreationExtras(Function0 producer, ComponentActivity componentActivity) {
        super(0);
        this.producer = producer;
        this.activity = componentActivity;
    }

    // Uses the given producer's extras when available, otherwise the activity's defaults.
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        Function0 factoryProducer = this.producer;
        if (factoryProducer != null) {
            androidx.lifecycle.viewmodel.CreationExtras extrasProducer = (androidx.lifecycle.viewmodel.CreationExtras) factoryProducer.invoke();
            // A producer that returns null also falls through to the activity defaults below.
            if (extrasProducer != null) {
                return extrasProducer;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }

}
