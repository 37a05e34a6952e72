/*
 * Adds an app-bar screen with a toolbar and a call action on top of the inherited warrant list.
 * The binding is built from the fragment's view by WarrantsBindingFactory, so it is only used from
 * onViewCreated onward. A full refresh shows the filter row. The offline screen replaces the list
 * only when the list's adapter is empty, and the filter row is hidden first.
 */
package com.obvevia.premarket.ui.warrants;

import com.obvevia.premarket.databinding.LottieAppBarBinding;

import app.realtime.OfflineHost;

import extensions.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WarrantsFragment extends CompanyWarrantsFragment implements OfflineHost {
    /**
     * Holds the property reference that the delegate's getValue requires.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(WarrantsFragment.class, "warrantsBinding",
            "getWarrantsBinding()Lcom/obvevia/premarket/databinding/FragmentWarrantsBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;

    public WarrantsFragment() {
        // Passes the layout id to the parent, which supplies the fragment's view.
        super(2131492953);
        Function1 callback = UtilsKt.emptyVbCallback();
        // Registers the binding factory with an empty callback; the binding itself is created
        // later, from the view.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new WarrantsBindingFactory(), callback);
    }

    private final LottieAppBarBinding getBinding() {
        return (LottieAppBarBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    protected void refreshWarrants(boolean isRefreshAllTicks) {
        // A refresh of all ticks makes the filter row visible (0 is View.VISIBLE); a partial
        // refresh leaves its visibility as it is.
        if (isRefreshAllTicks) {
            View filterLayout = getBinding().actionRow.filterLayout;
            Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
            filterLayout.setVisibility(0);
        }

        super.refreshWarrants(isRefreshAllTicks);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The parent runs first, and the toolbar setup below needs the view that exists from this
        // point.
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().cardHeader.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);
        // The menu is inflated after setupToolbar; the click listener below routes its items.
        getBinding().cardHeader.toolbarLayout.toolbar.inflateMenu(2131623937);
        WarrantsFragment fragment = this;
        getBinding().cardHeader.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(fragment, item));
        getBinding().cardHeader.title.setText(2131952019);
    }

    // Only falls back to the offline view when no warrants are listed
    @Override
    protected void showOfflineFragment() {
        RecyclerView.Adapter adapter = getBinding().statRow.recyclerView.getAdapter();
        // A null adapter, or one with rows, leaves the screen unchanged.
        if (adapter != null && adapter.getItemCount() == 0) {
            View filterLayout = getBinding().actionRow.filterLayout;
            Intrinsics.checkNotNullExpressionValue(filterLayout, "filterLayout");
            // 8 is View.GONE, so the filter row takes up no space while the offline view is shown.
            filterLayout.setVisibility(8);
            super.showOfflineFragment();
        }

    }

    private static final boolean handleMenuItem(WarrantsFragment fragment, MenuItem item) {
        // Returns true only for the call item, marking it handled; other items return false to be
        // handled elsewhere.
        if (item.getItemId() == R.id.call) {
            fragment.startCall();
            return true;
        } else {
            return false;
        }
    }
}
