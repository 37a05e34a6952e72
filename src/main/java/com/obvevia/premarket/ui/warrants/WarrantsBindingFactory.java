/*
 * Maps a Fragment to the app-bar binding of its view, giving WarrantsFragment's binding delegate a
 * Function1 to call.
 */
package com.obvevia.premarket.ui.warrants;

import com.obvevia.premarket.databinding.LottieAppBarBinding;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WarrantsBindingFactory extends Lambda implements Function1 {
    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView means the binding is only available while the fragment has a view.
        return LottieAppBarBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return bindFragment((Fragment) p1);
    }

    public WarrantsBindingFactory() {
        super(1);
    }
}
