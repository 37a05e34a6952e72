package com.obvevia.premarket.ui.quanoVan;

import databinding.FragmentMiniFuturesBinding;

import L0.a_2;

import androidx.fragment.app.n_2;

import d6.l_2;

import e6.t_2;

public final class BindingFactory extends t_2 implements l_2 {
    public BindingFactory() {
        super(1);
    }

    public final a_2 createBinding(n_2 fragment) {
        return FragmentMiniFuturesBinding.bind(fragment.E1());
    }

    @Override
    public Object k(Object obj) {
        return createBinding((n_2) obj);
    }
}
