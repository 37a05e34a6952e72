/*
 * Provides the view-binding delegate with a one-argument function that binds
 * FragmentContactBinding to a fragment's existing view.
 */
package com.obvevia.premarket.ui.contact;

import databinding.FragmentContactBinding;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Creates the contact screen binding from the fragment's view. */
public final class ContactBindingFactory extends Lambda implements Function1 {

    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView() throws IllegalStateException when the fragment has no view yet or its view
        // is gone.
        return FragmentContactBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return createBinding((Fragment) p1);
    }

    public ContactBindingFactory() {
        // The arity of 1 matches the single argument that invoke takes.
        super(1);
    }
}
