package com.obvevia.premarket;

import androidx.lifecycle.SavedStateHandle;

import components.AppViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds one view model component per view model; Hilt's view model factory calls it.
 */
public interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {

    @Override
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    @Override
    AppViewModelComponent build();
}
