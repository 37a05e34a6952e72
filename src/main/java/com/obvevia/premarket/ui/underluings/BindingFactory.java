/*
 * Binds TabbedPagerBinding to a fragment's current view; UnderlyingsFragment hands it to the
 * view-binding delegate. requireView throws IllegalStateException when the fragment has no view,
 * so this works only while the view exists.
 */
package com.obvevia.premarket.ui.underluings;

import androidx.fragment.app.Fragment;

import com.obvevia.premarket.databinding.TabbedPagerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

 public final  class BindingFactory extends Lambda implements Function1
{
    public final androidx.viewbinding.ViewBinding createBinding(Fragment fragment)
    {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return TabbedPagerBinding.bind(fragment.requireView());

    }

    @Override public Object invoke(Object value)
    {
        return createBinding((Fragment)value);

    }

    public BindingFactory()
    {
        super(1);

    }

}
