package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.fragment.app.n_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Returns the fragment it was given, making that fragment the view model owner.
 */
public final class IndexPerformanceFragment$FragmentProvider extends Lambda implements Function0<n_2> {
    final n_2 $this_viewModels;

    public IndexPerformanceFragment$FragmentProvider(n_2 fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final n_2 invoke() {
        return this.$this_viewModels;
    }
}
