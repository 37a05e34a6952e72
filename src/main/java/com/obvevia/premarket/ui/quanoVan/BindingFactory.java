/*
 * Turns a fragment into its FragmentMiniFuturesBinding by binding the fragment's existing root
 * view. invoke is the untyped Function1 entry point: it casts its argument to Fragment and
 * delegates to createBinding.
 */
package com.obvevia.premarket.ui.quanoVan;

import databinding.FragmentMiniFuturesBinding;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding createBinding(Fragment fragment) {
        return FragmentMiniFuturesBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        return createBinding((Fragment) obj);
    }
}
