/*
 * Binds FragmentCompanyBinding to a fragment's existing view; requireView throws when the fragment
 * has no view, so binding works only between view creation and destruction. invoke adapts the
 * untyped call.
 */
package com.obvevia.premarket.ui.company;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentCompanyBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewBinder extends Lambda implements Function1 {
    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentCompanyBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return this.createBinding((Fragment) p1);
    }

    public ViewBinder() {
        super(1);
    }
}
