package com.obvevia.premarket.ui.dialogs;

import databinding.ServerErrorDialogBinding;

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
 * Shows a simple dialog, telling the user there's a server error.
 */
public final class ServerErrorDialog extends DialogFragment {
    /**
     * BindingFactory builds ServerErrorDialogBinding from the fragment's view; the delegate
     * returns it when getDialogBinding3 is called.
     */
    private final j_2 viewBindingDelegate =
            f_2.e(this, new BindingFactory(), a_2.a());

    /**
     * Index 0 is the dialogBinding property that getDialogBinding3 passes to the delegate.
     */
    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.e(new PropertyReference1Impl(ServerErrorDialog.class, "dialogBinding",
                    "getDialogBinding()Lcom/obvevia/premarket/databinding/ServerErrorDialogBinding;", 0))};

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(Fragment fragment) {
            Intrinsics.h(fragment, "fragment");
            return ServerErrorDialogBinding.bind(fragment.E1());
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

    public ServerErrorDialog() {
        super(2131493053);
    }

    @Override
    public void y0(Bundle savedInstanceState) {
        super.y0(savedInstanceState);
        // Runs only on first creation, not when restoring from saved state. The first argument is
        // 2 here and 1 in NoNetworkDialog.
        if (savedInstanceState == null) {
            m2(2, 2132017461);
        }
        // Runs on every creation, including after a restore.
        k2(false);
    }

    @Override
    public void X0(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        // The action button is the only listener this dialog sets.
        this.getDialogBinding3().actionButton.setOnClickListener(v -> this.Y1());
    }

    private ServerErrorDialogBinding getDialogBinding3() {
        return (ServerErrorDialogBinding)this.viewBindingDelegate.a(this, delegatedProperties[0]);
    }
}
