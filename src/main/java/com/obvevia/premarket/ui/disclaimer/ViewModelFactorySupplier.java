package com.obvevia.premarket.ui.disclaimer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import d6.a_2;

import e6.t_2;

/**
 * Returns the activity's factory rather than the fragment's, to match the activity-scoped store
 * from ViewModelStoreSupplier.
 */
public final class ViewModelFactorySupplier extends t_2 implements a_2 {

    final Fragment fragment;

    public ViewModelFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory d() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
