package com.obvevia.premarket.ui.news;

import L0.ViewBinding;

import androidx.fragment.app.Fragment;

import d6.Function1;

import databinding.FragmentNewsBinding;

import e6.Intrinsics;
import e6.Lambda;

public final class BindingFactory extends Lambda implements Function1 {
    public BindingFactory() {
        super(1);
    }

    /**
     * Builds FragmentNewsBinding from fragment.E1(). A null fragment fails the check above that
     * call.
     */
    public final ViewBinding invoke(Fragment fragment) {
        Intrinsics.h(fragment, "fragment");
        return FragmentNewsBinding.bind(fragment.E1());
    }

    @Override // d6.Function1
    public Object k(Object obj) {
        return invoke((Fragment) obj);
    }
}
