package com.obvevia.premarket.ui.indexDetail.actualIndex;

import binding.ViewBinding;

import androidx.fragment.app.n_2;

import databinding.FragmentIndexPerformanceBinding;

import functions.Function1;

import e6.FunctionLambda;
import e6.Intrinsics;

/**
 * Passed to viewBinding in the fragment constructor. Binds FragmentIndexPerformanceBinding to the
 * view returned by fragment.E1().
 */
public final class IndexPerformanceFragment$BindingFactory extends FunctionLambda implements Function1<n_2, ViewBinding> {
    public IndexPerformanceFragment$BindingFactory() {
        super(1);
    }

    @Override
    public final ViewBinding invoke(n_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentIndexPerformanceBinding.bind(fragment.E1());
    }
}
