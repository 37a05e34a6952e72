/*
 * Builds the phone dialog's view binding by binding the generated binding class to the fragment's
 * root view; invoke casts its argument to Fragment and delegates to createBinding.
 */
package com.obvevia.premarket.ui.phoneDialog;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.databinding.FragmentPhoneDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneDialogBindingFactory extends Lambda implements Function1 {
    public final ViewBinding createBinding(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws when the fragment has no view, so the binding delegate may be read
        // only while the view exists.
        return FragmentPhoneDialogBinding.bind(fragment.requireView());
    }

    @Override
    public Object invoke(Object o) {
        return createBinding((Fragment) o);
    }

    public PhoneDialogBindingFactory() {
        super(1);
    }
}
