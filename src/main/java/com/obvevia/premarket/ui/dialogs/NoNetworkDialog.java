package com.obvevia.premarket.ui.dialogs;

import databinding.NoNetworkDialogBinding;

import L0.ViewBinding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.sources.KProperty;

import d1.f_2;
import d1.j_2;

import d6.Function1;

import e1.a_2;

import e6.DefaultConstructorMarker;
import e6.Intrinsics;
import e6.Lambda;
import e6.PropertyReference1Impl;
import e6.Reflection;

/**
 * Shows a simple dialog, telling the user there's no network available.
 */
public final class NoNetworkDialog extends DialogFragment {
    /**
     * BindingFactory builds NoNetworkDialogBinding from the fragment's view; the delegate returns
     * it when getDialogBinding2 is called.
     */
    private final j_2 viewBindingDelegate =
            f_2.e(this, new BindingFactory(), a_2.a());

    /**
     * Index 0 is the dialogBinding property that getDialogBinding2 passes to the delegate.
     */
    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.e(new PropertyReference1Impl(NoNetworkDialog.class, "dialogBinding",
                    "getDialogBinding()Lcom/obvevia/premarket/databinding/NoNetworkDialogBinding;", 0))};

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(Fragment fragment) {
            Intrinsics.h(fragment, "fragment");
            return NoNetworkDialogBinding.bind(fragment.E1());
        }

        @Override
        public Object k(Object o) {
            return bind((Fragment) o);
        }

        protected BindingFactory() {
            super(1);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public NoNetworkDialog() {
        super(2131493042);
    }

    @Override
    public void y0(Bundle savedInstanceState) {
        super.y0(savedInstanceState);
        // Runs only on first creation, not when restoring from saved state.
        if (savedInstanceState == null) {
            m2(1, 2132017461);
        }
        // Runs on every creation, including after a restore.
        k2(false);
    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        // The action button is the only listener this dialog sets.
        this.getDialogBinding2().actionButton.setOnClickListener(v -> this.Y1());
    }

    private NoNetworkDialogBinding getDialogBinding2() {
        return (NoNetworkDialogBinding)this.viewBindingDelegate.a(this, delegatedProperties[0]);
    }
}
