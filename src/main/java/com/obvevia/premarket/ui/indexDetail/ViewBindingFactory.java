/*
 * Builds FragmentIndexDetailBinding from the fragment's current view. requireView fails when the
 * view does not exist, so the binding can only be created while the view is alive. invoke is the
 * entry point the binding delegate calls.
 */
package com.obvevia.premarket.ui.indexDetail;

import com.obvevia.premarket.databinding.FragmentIndexDetailBinding;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBindingFactory extends Lambda implements Function1 {
    public ViewBindingFactory() {
        super(1);
    }

    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentIndexDetailBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        return createBinding((Fragment) obj);
    }
}
