/*
 * Builds the warrant detail view binding from a fragment's root view, for use as the binder in the
 * view-binding delegate.
 */
package com.obvevia.premarket.ui.detailWarrant;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentWarrantsDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function1 {
    public ViewBindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        // requireView throws if the fragment has no view yet, so this binding may only be
        // requested after the view exists.
        return FragmentWarrantsDetailBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        // Bridge for untyped Function1 callers; the argument must be a Fragment.
        return invoke((Fragment) obj);
    }
}
