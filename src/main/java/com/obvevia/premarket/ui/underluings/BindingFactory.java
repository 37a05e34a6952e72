package com.obvevia.premarket.ui.underluings;

import androidx.fragment.app.Fragment;

import app.ui.binding.TabbedPagerBinding;

import d6.Function1;

import e6.FunctionLambda;
import e6.Intrinsics;

 /**
  * Builds the tabbed pager binding from the fragment's root view.
  */
 public final  class BindingFactory extends FunctionLambda implements Function1
{
    public final L0.ViewBinding createBinding(Fragment fragment)
    {
        Intrinsics.h(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view.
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
