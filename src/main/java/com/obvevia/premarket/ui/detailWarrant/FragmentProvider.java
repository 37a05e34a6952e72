/*
 * Wraps a fragment as a no-argument Kotlin function that returns that same instance, used as the
 * owner producer for the ViewModel lazy.
 */
package com.obvevia.premarket.ui.detailWarrant;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
