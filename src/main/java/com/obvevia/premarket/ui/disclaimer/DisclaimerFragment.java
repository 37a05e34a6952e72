/*
 * Shows the disclaimer screen: on view creation it sets up the toolbar and title, makes two
 * buttons open the detail destination with 1 or 2 as the argument, and mirrors the
 * MessageViewModel's text into the toolbar subtitle. The binding comes from a delegate that binds
 * through BindingFactory on first use. The view model is taken from the host activity's store,
 * factory and extras through the three supplier classes, so it is shared with anything else asking
 * that store for MessageViewModel. Binding and observation are used only from onViewCreated
 * onward, once the view exists.
 */
package com.obvevia.premarket.ui.disclaimer;

import kotlin.Lazy;
import kotlin.Unit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.obvevia.premarket.R;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import databinding.FragmentDisclaimerBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import extensions.PhoneDialer;

import androidx.lifecycle.LifecycleOwner;

import app.realtime.MessageViewModel;

public final class DisclaimerFragment extends Fragment {
    /**
     * Property descriptor the binding delegate receives on each getValue call; index 0 is its only
     * entry.
     */
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(DisclaimerFragment.class, "disclaimerBinding",
            "getDisclaimerBinding()Lcom/obvevia/premarket/databinding/FragmentDisclaimerBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;
    private final Lazy viewModelLazy;

    public DisclaimerFragment() {
        super(R.layout.fragment_disclaimer);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
        // Lazy, so the constructor touches no activity; the first getViewModel call needs the
        // fragment attached, because each supplier calls requireActivity.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MessageViewModel.class), new ViewModelStoreSupplier(this), new CreationExtrasSupplier(null, this), new ViewModelFactorySupplier(this));
    }

    private static final void onSecondDetailClicked(DisclaimerFragment fragment, View view) {
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.disclaimerDetailFragment, DisclaimerDetailFragment.Companion.create(2));
    }

    private static final void onFirstDetailClicked(DisclaimerFragment fragment, View view) {
        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.disclaimerDetailFragment, DisclaimerDetailFragment.Companion.create(1));
    }

    private final MessageViewModel getViewModel() {
        return (MessageViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Observing with the view's lifecycle owner drops the observer when the view is destroyed; a
     * recreated view registers a fresh one from onViewCreated.
     */
    private final void observeDisclaimerText() {
        LiveData<String> text = getViewModel().getText();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        text.observe(viewLifecycleOwner, new FunctionObserver(value -> updateSubtitle(this, (String) value)));
    }

    // An empty text falls back to the default subtitle string.
    private static final Unit updateSubtitle(DisclaimerFragment fragment, String text) {
        TextView subtitle = fragment.getDisclaimerBinding().header.toolbarLayout.subtitle;
        // A null text stays null and clears the subtitle; for example "" becomes the default
        // string while "abc" is shown as is.
        if (text != null) {
            if (text.length() <= 0) {
                text = fragment.getString(2131951664);
                Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            }
        } else {
            text = null;
        }
        subtitle.setText(text);
        return Unit.INSTANCE;
    }

    /**
     * Each call asks the delegate, which runs BindingFactory against the current view on first
     * use.
     */
    private final FragmentDisclaimerBinding getDisclaimerBinding() {
        return (FragmentDisclaimerBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getDisclaimerBinding().header.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);
        getDisclaimerBinding().header.title.setText(R.string.disclaimer_title);
        getDisclaimerBinding().secondDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onSecondDetailClicked(DisclaimerFragment.this, view2);
            }
        });
        getDisclaimerBinding().firstDetailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                onFirstDetailClicked(DisclaimerFragment.this, view2);
            }
        });
        // Registered after the header is set up; LiveData delivers values only once the view
        // lifecycle is at least started, and then updates the subtitle.
        observeDisclaimerText();
    }
}
