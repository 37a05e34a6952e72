package com.obvevia.premarket;

import androidx.fragment.app.Fragment;

import components.AppFragmentComponent;

/**
 * Builds one fragment component per fragment; Hilt's fragment component manager calls it.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {

    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    AppFragmentComponent build();
}
