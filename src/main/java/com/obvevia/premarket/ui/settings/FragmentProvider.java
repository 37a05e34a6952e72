/*
 * Returns a fixed fragment as a no-argument function, so the fragment can feed a lazy owner lookup
 * that expects a supplier.
 */
package com.obvevia.premarket.ui.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    private final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment invoke() {
        return this.fragment;
    }

}
