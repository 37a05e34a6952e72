/*
 * Builds the news-list view binding for a fragment by binding to its already inflated root view.
 * The view-binding delegate calls invoke with the fragment when the binding is first read.
 */
package com.obvevia.premarket.ui.company.news;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import databinding.FragmentCompanyNewsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    public final ViewBinding createBinding(Fragment fragment) {
        // requireView throws if the fragment has no view yet or its view is already destroyed.
        return FragmentCompanyNewsBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object fragment) {
        return createBinding((Fragment) fragment);
    }
}
