/*
 * Dialog that shows a phone number taken from its arguments and lets the user confirm or cancel.
 * Confirming writes the number into a PhoneConfirmViewModel held in the parent fragment's
 * ViewModelStore and then dismisses, so the parent can still read the request after the dialog is
 * gone. The view model is built lazily through one owner lazy that resolves to the parent
 * fragment; the store, extras and factory providers all read that owner. Companion.newInstance
 * builds an instance with the number stored under the "phone" argument key.
 */
package com.obvevia.premarket.ui.phoneDialog;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.obvevia.premarket.databinding.FragmentPhoneConfirmDialogBinding;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PhoneConfirmDialogFragment extends DialogFragment {
    /**
     * Property reference handed to the binding delegate's getValue; the array has a single entry,
     * read at index 0.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(PhoneConfirmDialogFragment.class, "dialogBinding", "getDialogBinding()Lcom/obvevia/premarket/databinding/FragmentPhoneConfirmDialogBinding;", 0))};
    public static final Factory Companion = new Factory(null);
    /**
     * The number is read from the arguments on first access, not in the constructor, because
     * newInstance sets the arguments after construction.
     */
    private final Lazy phoneLazy;
    private final Lazy viewModelLazy;
    private final ViewBindingProperty bindingDelegate;

    public PhoneConfirmDialogFragment() {
        // layout resource id
        super(2131492948);
        PhoneConfirmDialogFragment phoneConfirmDialogFragment = this;
        this.phoneLazy = LazyKt.lazy(() -> phoneLazy$lambda$0(phoneConfirmDialogFragment));
        Function0 parentStoreProducer = () -> parentStoreProducer$lambda$1(phoneConfirmDialogFragment);
        Function0 parentStoreProducer2 = new PhoneConfirmParentStoreProvider(parentStoreProducer);
        // NONE mode skips synchronization; the owner is resolved once, on the first view-model
        // access, and shared by the three providers below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, parentStoreProducer2);
        // Store, extras and factory all come from the parent fragment, so the parent gets this
        // same PhoneConfirmViewModel instance when it asks its own store for that class.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(phoneConfirmDialogFragment, Reflection.getOrCreateKotlinClass(PhoneConfirmViewModel.class), new PhoneConfirmOwnerProvider(ownerLazy), new PhoneConfirmExtrasProvider(null, ownerLazy), new PhoneConfirmFactoryProvider(phoneConfirmDialogFragment, ownerLazy));
        Function1 viewBinder = UtilsKt.emptyVbCallback();
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(phoneConfirmDialogFragment, new PhoneConfirmBindingFactory(), viewBinder);
    }

    private final FragmentPhoneConfirmDialogBinding getBinding() {
        return (FragmentPhoneConfirmDialogBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    private static final String phoneLazy$lambda$0(PhoneConfirmDialogFragment phoneConfirmDialogFragment) {
        String phone = phoneConfirmDialogFragment.requireArguments().getString("phone");
        // Throws if the "phone" key is missing; requireArguments already throws when there are no
        // arguments at all.
        Intrinsics.checkNotNull(phone);
        return phone;
    }

    private final String getPhone() {
        return (String) this.phoneLazy.getValue();
    }

    private static final ViewModelStoreOwner parentStoreProducer$lambda$1(PhoneConfirmDialogFragment phoneConfirmDialogFragment) {
        // requireParentFragment throws IllegalStateException when the dialog is not nested in a
        // fragment, for example when it is shown from an activity's fragment manager. Here that
        // surfaces on the first confirm click.
        Fragment parentFragment = phoneConfirmDialogFragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment(...)");
        return parentFragment;
    }

    private final PhoneConfirmViewModel getViewModel() {
        return (PhoneConfirmViewModel) this.viewModelLazy.getValue();
    }

    private static final void onViewCreated$lambda$2(PhoneConfirmDialogFragment phoneConfirmDialogFragment, View view) {
        phoneConfirmDialogFragment.dismiss();
    }

    private static final void onViewCreated$lambda$3(PhoneConfirmDialogFragment phoneConfirmDialogFragment, View view) {
        // The request is written before dismiss; the view model outlives the dismissal because it
        // belongs to the parent's store.
        phoneConfirmDialogFragment.getViewModel().requestCode(phoneConfirmDialogFragment.getPhone());
        phoneConfirmDialogFragment.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved state is non-null and DialogFragment restores its saved style,
        // so the style is set only on first creation.
        if (savedInstanceState == null) {
            setStyle(1, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The number shown here is the same one that confirm sends to the view model.
        getBinding().messageText.setText(getPhone());
        PhoneConfirmDialogFragment phoneConfirmDialogFragment = this;
        getBinding().confirmButton.setOnClickListener(view2 -> onViewCreated$lambda$3(phoneConfirmDialogFragment, view2));
        getBinding().cancelButton.setOnClickListener(view2 -> onViewCreated$lambda$2(phoneConfirmDialogFragment, view2));
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PhoneConfirmDialogFragment newInstance(String phone) {
            Intrinsics.checkNotNullParameter(phone, "phone");
            PhoneConfirmDialogFragment phoneConfirmDialogFragment = new PhoneConfirmDialogFragment();
            phoneConfirmDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("phone", phone)));
            return phoneConfirmDialogFragment;
        }

        private Factory() {
        }
    }
}
