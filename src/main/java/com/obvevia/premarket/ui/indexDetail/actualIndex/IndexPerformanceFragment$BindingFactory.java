/*
 * Function object for the view-binding delegate: given a fragment, it returns a new binding for
 * that fragment's current view.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import com.obvevia.premarket.databinding.FragmentIndexPerformanceBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passed to viewBinding in the fragment constructor. Binds FragmentIndexPerformanceBinding to the
 * view returned by fragment.requireView().
 */
public final class IndexPerformanceFragment$BindingFactory extends Lambda<ViewBinding> implements Function1<Fragment, ViewBinding> {
    public IndexPerformanceFragment$BindingFactory() {
        super(1);
    }

    @Override
    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so the binding
        // must not be read before onViewCreated or after the view is destroyed.
        return FragmentIndexPerformanceBinding.bind(fragment.requireView());
    }
}
