/*
 * Returns the fragment it was built with. UnderlyingsFragment feeds it to
 * ViewModelStoreOwnerProvider, which makes the fragment itself the view model store owner.
 */
package com.obvevia.premarket.ui.underluings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final  class FragmentProvider extends Lambda implements Function0
{
    @Override public final Fragment invoke()
    {
        return fragment;

    }

    public FragmentProvider(Fragment fragment)
    {
        super(0);
        this.fragment = fragment;

    }


    final Fragment fragment;

}
