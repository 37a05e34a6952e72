/*
 * Builds the disclaimer screen's view binding from a fragment's root view, as the function
 * DisclaimerFragment's binding delegate calls.
 */
package com.obvevia.premarket.ui.disclaimer;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import databinding.FragmentDisclaimerBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    public BindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws if the fragment has no view yet, so this works only after
        // onCreateView has returned a view.
        return FragmentDisclaimerBinding.bind(fragment.requireView());
    }

    @Override
    public final Object invoke(Object obj) {
        return invoke((Fragment) obj);
    }
}
