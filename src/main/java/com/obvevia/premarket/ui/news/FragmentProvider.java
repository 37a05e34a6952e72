/*
 * Returns the fragment it was built with on every call. NewsFragment wraps itself in this
 * provider, which makes the fragment its own view model store owner.
 */
package com.obvevia.premarket.ui.news;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }

    @Override // d6.Function0
    public final Fragment invoke() {
        return this.$fragment;
    }
}
