/*
 * Makes a fragment's DetailsScreenBinding from its existing root view; the binding delegate in
 * MiniFutureDetailsFragment uses it.
 */
package com.obvevia.premarket.ui.quanoVan.details;

import com.obvevia.premarket.databinding.DetailsScreenBinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public final ViewBinding invoke(Fragment fragment) {
        // requireView throws if the fragment has no view yet or its view is gone, so a binding can
        // only be made while a view exists.
        return DetailsScreenBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object fragment) {
        return invoke((Fragment) fragment);
    }

    public BindingFactory() {
        super(1);
    }
}
