package com.obvevia.premarket.ui.disclaimer;

import L0.a_2;

import androidx.fragment.app.Fragment;

import d6.l_2;

import databinding.FragmentDisclaimerBinding;

import e6.s_2;
import e6.t_2;

public final class BindingFactory extends t_2 implements l_2 {

    public BindingFactory() {
        super(1);
    }

    /**
     * Binds to the already inflated root view. requireView throws outside the window between
     * onCreateView and view destruction.
     */
    public final a_2 invoke(Fragment fragment) {
        s_2.h(fragment, "fragment");
        return FragmentDisclaimerBinding.bind(fragment.requireView());
    }

    @Override
    public final Object k(Object obj) {
        return invoke((Fragment) obj);
    }
}
