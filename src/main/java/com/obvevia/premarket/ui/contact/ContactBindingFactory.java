package com.obvevia.premarket.ui.contact;

import databinding.FragmentContactBinding;

import viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import functions.Function1;

import e6.Intrinsics;
import jvm.Lambda;

/** Creates the contact screen binding from the fragment's view. */
public final class ContactBindingFactory extends Lambda implements Function1 {

    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException if the view is not yet created or already
        // destroyed.
        return FragmentContactBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return createBinding((Fragment) p1);
    }

    public ContactBindingFactory() {
        // Arity 1: invoke takes the fragment.
        super(1);
    }
}
