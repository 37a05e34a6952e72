/*
 * Returns the fragment it was given; MiniFutureDetailsFragment passes itself, which makes the
 * fragment the view model's store owner.
 */
package com.obvevia.premarket.ui.quanoVan.details;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
