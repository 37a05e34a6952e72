/*
 * Builds the settings view binding from a fragment's existing view, exposed as a one-argument
 * Kotlin function so a view-binding delegate can call it with an untyped argument.
 */
package com.obvevia.premarket.ui.settings;

import androidx.fragment.app.Fragment;

import com.obvevia.premarket.databinding.FragmentSettingsBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

    public BindingFactory() {
        super(1);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // only while a view exists.
        FragmentSettingsBinding binding = FragmentSettingsBinding.bind(fragment.requireView());

        return binding;
    }

    @Override
    public Object invoke(Object fragment) {
        return bindFragment((Fragment) fragment);
    }
}
