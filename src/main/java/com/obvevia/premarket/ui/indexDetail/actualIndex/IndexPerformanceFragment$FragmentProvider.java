/*
 * Returns the fragment it was built with. IndexPerformanceFragment uses it as the owner producer,
 * so its view model is scoped to the fragment rather than to its activity.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class IndexPerformanceFragment$FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public IndexPerformanceFragment$FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
