package com.obvevia.premarket.ui.warrants;

import app.ui.binding.LottieAppBarBinding;

import app.realtime.OfflineHost;

import util.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;

import d1.f_2;
import d1.j_2;

import e1.a_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Warrants screen built on the company warrants list. It shows the filter row while data is listed
 * and hides it when falling back offline.
 */
public final class WarrantsFragment extends CompanyWarrantsFragment implements OfflineHost {
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(WarrantsFragment.class, "warrantsBinding",
            "getWarrantsBinding()Lcom/obvevia/premarket/databinding/FragmentWarrantsBinding;", 0))};
    private final j_2 bindingDelegate;

    public WarrantsFragment() {
        super(2131492953);
        Function1 callback = a_2.a();
        // The factory must produce a LottieAppBarBinding, since getBinding casts the delegate's
        // result to that type.
        this.bindingDelegate = f_2.e(this, new WarrantsBindingFactory(), callback);
    }

    private final LottieAppBarBinding getBinding() {
        return (LottieAppBarBinding) this.bindingDelegate.a(this, bindingProperties[0]);
    }

    @Override
    protected void refreshWarrants(boolean isRefreshAllTicks) {
        // A full refresh shows the filter row again, undoing the hide done in showOfflineFragment.
        if (isRefreshAllTicks) {
            View filterLayout = getBinding().actionRow.filterLayout;
            Intrinsics.g(filterLayout, "filterLayout");
            filterLayout.setVisibility(0);
        }

        super.refreshWarrants(isRefreshAllTicks);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().cardHeader.toolbarLayout.toolbar;
        Intrinsics.g(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);
        getBinding().cardHeader.toolbarLayout.toolbar.z(2131623937);
        WarrantsFragment fragment = this;
        // The fragment is captured so the menu handler can start a call on it.
        getBinding().cardHeader.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(fragment, item));
        getBinding().cardHeader.title.setText(2131952019);
    }

    // Only falls back to the offline view when no warrants are listed
    @Override
    protected void showOfflineFragment() {
        // With no adapter set yet, nothing happens and the offline view is not shown.
        RecyclerView.Adapter adapter = getBinding().statRow.recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() == 0) {
            View filterLayout = getBinding().actionRow.filterLayout;
            Intrinsics.g(filterLayout, "filterLayout");
            // The filter row is hidden before the parent swaps in the offline view.
            filterLayout.setVisibility(8);
            super.showOfflineFragment();
        }

    }

    /**
     * Only the offline item is consumed. Any other id returns false so it can be handled
     * elsewhere.
     */
    private static final boolean handleMenuItem(WarrantsFragment fragment, MenuItem item) {
        if (item.getItemId() == R.id.offline) {
            fragment.startCall();
            return true;
        } else {
            return false;
        }
    }
}
