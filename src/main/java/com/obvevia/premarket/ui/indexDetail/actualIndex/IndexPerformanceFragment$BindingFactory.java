package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.n_2;

import com.obvevia.premarket.databinding.FragmentIndexPerformanceBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passed to viewBinding in the fragment constructor. Binds FragmentIndexPerformanceBinding to the
 * view returned by fragment.E1().
 */
public final class IndexPerformanceFragment$BindingFactory extends Lambda implements Function1<n_2, ViewBinding> {
    public IndexPerformanceFragment$BindingFactory() {
        super(1);
    }

    @Override
    public final ViewBinding invoke(n_2 fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentIndexPerformanceBinding.bind(fragment.E1());
    }
}
