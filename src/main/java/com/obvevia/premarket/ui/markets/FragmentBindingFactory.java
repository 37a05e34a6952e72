/*
 * A one-argument Kotlin function object that turns a fragment into its markets binding by binding
 * the fragment's existing root view; MarketsFragment passes it to its view binding delegate.
 */
package com.obvevia.premarket.ui.markets;

import com.obvevia.premarket.databinding.FragmentMarketsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

//  Builds and returns FragmentMarketsBinding from given fragment.
public final class FragmentBindingFactory extends Lambda implements Function1 {
    public final ViewBinding createBinding(Fragment fragment) {
        // requireView throws if the fragment has no view, so this only works after view creation
        // and before the view is destroyed.
        return FragmentMarketsBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object p1) {
        return this.createBinding((Fragment) p1);
    }

    public FragmentBindingFactory() {
        // The 1 is the function's arity, which matches invoke's single argument.
        super(1);
    }
}
