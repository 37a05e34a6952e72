package com.obvevia.premarket.ui.disclaimer;

import androidx.fragment.app.Fragment;

import d6.a_2;

import e6.t_2;

import h0.J_2;

/**
 * Hands out the activity's store, so view models obtained through it are shared with the activity
 * and outlive this fragment.
 */
public final class ViewModelStoreSupplier extends t_2 implements a_2 {

    final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final J_2 d() {
        // Throws if the fragment is not attached to an activity.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
