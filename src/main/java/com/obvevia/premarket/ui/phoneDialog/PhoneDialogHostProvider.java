/*
 * Function0 that returns the fragment passed to its constructor; PhoneDialogFragment uses it as
 * the source of its view-model store owner.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogHostProvider extends Lambda implements Function0 {
    final Fragment host;

    @Override
    public final Fragment invoke() {
        return this.host;
    }

    public PhoneDialogHostProvider(Fragment fragment) {
        super(0);
        this.host = fragment;
    }
}
