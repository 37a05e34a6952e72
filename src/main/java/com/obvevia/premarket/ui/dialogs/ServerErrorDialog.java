/*
 * Shows a dialog that can't be cancelled, telling the user about a server error, inflated from a
 * fixed layout and closed only by its action button. BindingFactory builds
 * ServerErrorDialogBinding from requireView() the first time the delegate is read. That happens in
 * onViewCreated, after the view exists. Setup follows NoNetworkDialog, apart from the layout and
 * the style constant passed to setStyle.
 */
package com.obvevia.premarket.ui.dialogs;

import databinding.ServerErrorDialogBinding;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import kotlin.reflect.KProperty;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**
 * Shows a simple dialog, telling the user there's a server error.
 */
public final class ServerErrorDialog extends DialogFragment {
    /**
     * Creates the binding lazily from the fragment's view; reading it before onViewCreated would
     * make requireView throw.
     */
    private final ViewBindingProperty viewBindingDelegate =
            FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());

    /**
     * Single descriptor for the delegated binding property, used as index 0 by getDialogBinding3.
     */
    static final KProperty[] delegatedProperties =
            new KProperty[] {Reflection.property1(new PropertyReference1Impl(ServerErrorDialog.class, "dialogBinding",
                    "getDialogBinding()Lcom/obvevia/premarket/databinding/ServerErrorDialogBinding;", 0))};

    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Function1 wrapper whose invoke casts to Fragment and calls bind.
     */
    static final class BindingFactory extends Lambda implements Function1 {
        public final ViewBinding bind(Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            return ServerErrorDialogBinding.bind(fragment.requireView());
        }

        @Override
        public Object invoke(Object o) {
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
        // Layout resource inflated by DialogFragment as this dialog's content.
        super(2131493053);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when no saved state exists; a recreated dialog gets back its earlier style from
        // DialogFragment's saved state.
        if (savedInstanceState == null) {
            setStyle(2, 2132017461);
        }
        // With cancelling off, the action button below is the only way to dismiss.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Dismissing removes the dialog fragment; no result is sent back to the caller.
        this.getDialogBinding3().actionButton.setOnClickListener(v -> this.dismiss());
    }

    private ServerErrorDialogBinding getDialogBinding3() {
        // Delegate lookup; the first call binds and later calls return the same binding while the
        // view exists.
        return (ServerErrorDialogBinding)this.viewBindingDelegate.getValue(this, delegatedProperties[0]);
    }
}
