package com.obvevia.premarket.ui.disclaimer;

import androidx.fragment.app.Fragment;

import d6.a_2;

import e6.t_2;

public final class CreationExtrasSupplier extends t_2 implements a_2 {

    final a_2 extrasProducer;

    final Fragment fragment;

    public CreationExtrasSupplier(a_2 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final k0.a_2 d() {
        // A non-null result from the producer wins. With no producer, or a null result, the
        // activity's default extras are used. DisclaimerFragment passes null, so it gets the
        // defaults.
        a_2 producer = this.extrasProducer;
        if (producer != null) {
            k0.a_2 creationExtras = (k0.a_2) producer.d();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
