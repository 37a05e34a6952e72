/*
 * Builds the news screen's view binding by binding to a fragment's existing view. NewsFragment's
 * binding delegate calls it through the generic invoke, which casts and forwards.
 */
package com.obvevia.premarket.ui.news;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import com.obvevia.premarket.databinding.FragmentNewsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws when the fragment has no view, so this works only between view
        // creation and view destruction.
        return FragmentNewsBinding.bind(fragment.requireView());
    }

    @Override // d6.Function1
    public Object invoke(Object obj) {
        return invoke((Fragment) obj);
    }
}
