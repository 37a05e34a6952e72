package com.obvevia.premarket.ui.indexDetail.actualIndex;

import androidx.fragment.app.n_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.g_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Prefers the owner's l() factory. Falls back to the fragment's own l() when the owner is not a
 * g_2 or returns null.
 */
public final class IndexPerformanceFragment$FactoryProvider extends Lambda implements Function0<F_2.c_2> {
    final Lazy $ownerProducer$delegate;
    final n_2 $this_viewModels;

    public IndexPerformanceFragment$FactoryProvider(n_2 fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final F_2.c_2 invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.access$viewModels$lambda$1(this.$ownerProducer$delegate);
        g_2 factoryOwner = owner instanceof g_2 ? (g_2) owner : null;
        F_2.c_2 defaultFactory = factoryOwner != null ? factoryOwner.l() : null;
        if (defaultFactory == null) {
            defaultFactory = this.$this_viewModels.l();
        }
        return defaultFactory;
    }
}
