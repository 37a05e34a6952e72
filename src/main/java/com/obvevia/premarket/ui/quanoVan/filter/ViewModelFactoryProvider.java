/*
 * Returns the activity's default view-model factory each time it is called. In
 * QuanoVanFilterActivity, this means MessageViewModel is built through the Hilt factory that its
 * base class supplies.
 */
package com.obvevia.premarket.ui.quanoVan.filter;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
