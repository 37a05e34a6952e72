/*
 * Turns a fragment into its FragmentMoreBinding by binding the fragment's current root view.
 * MoreFragment hands it to the view-binding delegate as a one-argument function.
 */
package com.obvevia.premarket.ui.more;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentMoreBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        // requireView throws if the fragment has no view, so this works only while the view
        // exists.
        return FragmentMoreBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return bindFragment((Fragment) p1);
    }
}
