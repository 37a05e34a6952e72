/*
 * Non-cancelable dialog in which the user enters a number and saves it through
 * PhoneDialogViewModel, which the Hilt-aware factory builds in this fragment's own store. Save
 * strips a leading "tel:" from the input, shows a progress dialog and calls saveNumber.
 * observeResult then handles each emitted Resource. Every result hides the progress dialog. A
 * Success closes the dialog and, when the returned string is not blank and the parent is a
 * BaseNFragment, asks the parent to call that number. A Failure is logged and the dialog stays
 * open.
 */
package com.obvevia.premarket.ui.phoneDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.obvevia.premarket.databinding.FragmentPhoneDialogBinding;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.ui.base.BaseNFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import dialogs.LoadingDialogs;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import logging.ErrorLogger;

public final class PhoneDialogFragment extends Hilt_PhoneDialogFragment {
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(PhoneDialogFragment.class, "dialogBinding", "getDialogBinding()Lcom/obvevia/premarket/databinding/FragmentPhoneDialogBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;
    private final Lazy progressDialogLazy;
    private final Lazy viewModelLazy;

    public PhoneDialogFragment() {
        // layout resource id
        super(2131492949);
        // The host provider returns this fragment, so the owner lazy resolves to the fragment
        // itself and the view model is scoped to this dialog rather than to its parent.
        PhoneDialogHostProvider hostProvider = new PhoneDialogHostProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PhoneDialogOwnerProvider(hostProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhoneDialogViewModel.class), new PhoneDialogStoreProvider(ownerLazy), new PhoneDialogExtrasProvider(null, ownerLazy), new PhoneDialogFactoryProvider(this, ownerLazy));
        // The progress dialog is built on first use with requireContext, so it must first be shown
        // while the fragment is attached; the same instance is reused for every save.
        this.progressDialogLazy = LazyKt.lazy(() -> progressDialogLazy$lambda$0(this));
        Function1 viewBinder = UtilsKt.emptyVbCallback();
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new PhoneDialogBindingFactory(), viewBinder);
    }

    private static final Dialog progressDialogLazy$lambda$0(PhoneDialogFragment phoneDialogFragment) {
        Context context = phoneDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        return LoadingDialogs.createProgressDialog(context, false);
    }

    private final Dialog getProgressDialog() {
        return (Dialog) this.progressDialogLazy.getValue();
    }

    private final PhoneDialogViewModel getViewModel() {
        return (PhoneDialogViewModel) this.viewModelLazy.getValue();
    }

    private static final void onViewCreated$lambda$2(PhoneDialogFragment phoneDialogFragment, View view) {
        phoneDialogFragment.dismiss();
    }

    private static final void onViewCreated$lambda$3(PhoneDialogFragment phoneDialogFragment, View view) {
        // Only a leading prefix is removed: "tel:12" becomes "12", while "12tel:" stays unchanged.
        String phone = StringsKt.removePrefix(phoneDialogFragment.getBinding().nameInput.getText().toString(), "tel:");
        // The progress dialog is shown before saveNumber, so it is already up when a result
        // arrives to hide it.
        phoneDialogFragment.getProgressDialog().show();
        phoneDialogFragment.getViewModel().saveNumber(phone);
    }

    private static final Unit observeResult$lambda$4(PhoneDialogFragment phoneDialogFragment, Resource resource) {
        phoneDialogFragment.getProgressDialog().dismiss();
        if (resource instanceof Resource.Success) {
            String str = (String) ((Resource.Success) resource).getData();
            // Stays null when the parent is not a BaseNFragment, in which case no call is made.
            BaseNFragment baseNFragment = null;
            Fragment parentFragment = phoneDialogFragment.getParentFragment();
            if (parentFragment instanceof BaseNFragment) {
                baseNFragment = (BaseNFragment) parentFragment;
            }
            phoneDialogFragment.dismiss();
            // Blank data such as "  " skips the call, even though the dialog has already been
            // dismissed.
            if (!StringsKt.isBlank(str) && baseNFragment != null) {
                baseNFragment.callNumber((String) ((Resource.Success) resource).getData());
            }
        } else if (resource instanceof Resource.Failure) {
            // On failure the dialog and its input stay on screen, so the user can press save
            // again.
            ErrorLogger.INSTANCE.logError(((Resource.Failure) resource).getError());
        }
        return Unit.INSTANCE;
    }

    private final void observeResult() {
        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and a recreated view registers a fresh one.
        getViewModel().getResult().observe(getViewLifecycleOwner(), new FunctionObserver(obj -> observeResult$lambda$4(this, (Resource) obj)));
    }

    private final FragmentPhoneDialogBinding getBinding() {
        return (FragmentPhoneDialogBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            setStyle(1, 0);
        }
        // Back presses and outside touches do not close the dialog; only cancel or a successful
        // save dismisses it.
        setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is a separate window, so it is hidden here to keep it from staying
        // on screen after this view is gone.
        getProgressDialog().dismiss();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().saveButton.setOnClickListener(view2 -> onViewCreated$lambda$3(this, view2));
        getBinding().cancelButton.setOnClickListener(view2 -> onViewCreated$lambda$2(this, view2));
        observeResult();
    }
}
