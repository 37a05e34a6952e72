package com.obvevia.premarket.ui.warrants;

import app.ui.binding.LottieAppBarBinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the LottieAppBarBinding that WarrantsFragment reads through its binding delegate.
 */
public final class WarrantsBindingFactory extends Lambda implements Function1 {
    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.h(fragment, "fragment");
        return LottieAppBarBinding.bind(fragment.E1());
    }

    @Override
    public Object invoke(Object p1) {
        return bindFragment((Fragment) p1);
    }

    public WarrantsBindingFactory() {
        // Arity 1 matches the single fragment argument taken by invoke.
        super(1);
    }
}
