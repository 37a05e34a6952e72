package com.obvevia.premarket.ui.indexDetail;

import databinding.FragmentIndexDetailBinding;

import viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;

import functions.Function1;

import e6.FunctionLambda;
import e6.Intrinsics;

public final class ViewBindingFactory extends FunctionLambda implements Function1 {
    public ViewBindingFactory() {
        super(1);
    }

    /**
     * Binds to the view that already exists. requireView() throws if this is called before the
     * view is created or after it is destroyed.
     */
    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return FragmentIndexDetailBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object obj) {
        return createBinding((Fragment) obj);
    }
}
