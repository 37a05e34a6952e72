/*
 * Drives a screen whose views come from FragmentMiniFuturesBinding and builds on
 * CompanyQuanoVanFragment. The binding is resolved lazily through a delegate fed by
 * BindingFactory. onViewCreated sets up the header toolbar, its menu, click handling and title.
 * refreshAdapter and showOfflineFragment show or hide the footer filter layout around the base
 * class's list and offline handling.
 */
package com.obvevia.premarket.ui.quanoVan;

import databinding.FragmentMiniFuturesBinding;

import app.realtime.OfflineHost;

import extensions.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class QuanoVanFragment extends CompanyQuanoVanFragment implements OfflineHost {
    // Property reference passed to the view binding delegate
    static final KProperty[] quanoVanBindingProperties = {Reflection.property1(new PropertyReference1Impl(QuanoVanFragment.class, "quanoVanBinding", "getQuanoVanBinding()Lcom/obvevia/premarket/databinding/FragmentMiniFuturesBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;

    public QuanoVanFragment() {
        super(2131492939);
        // The delegate binds on first access through getBinding, using BindingFactory to bind the
        // view the fragment has already inflated, so getBinding is only usable while that view
        // exists.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback());
    }

    private final FragmentMiniFuturesBinding getBinding() {
        // The single entry in quanoVanBindingProperties is the property the binding delegate
        // resolves.
        return (FragmentMiniFuturesBinding) this.bindingDelegate.getValue(this, quanoVanBindingProperties[0]);
    }

    private static final boolean onToolbarMenuItemClick(QuanoVanFragment quanoVanFragment, MenuItem menuItem) {
        boolean z = false;
        // Returns true only for the call item, which marks the click as handled; every other item
        // is reported as unhandled.
        if (menuItem.getItemId() == R.id.call) {
            quanoVanFragment.startCall();
            z = true;
        }
        return z;
    }

    @Override
    protected void refreshAdapter(boolean z) {
        // Only a true flag makes the filter layout visible; false leaves its visibility unchanged,
        // and the base refresh runs in both cases.
        if (z) {
            View filterLayout = getBinding().footerBinding.filterLayout;
            filterLayout.setVisibility(View.VISIBLE);
        }
        super.refreshAdapter(z);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().headerBinding.toolbarContainer.toolbar;
        PhoneDialer.setupToolbar(this, toolbar);
        // PhoneDialer.setupToolbar runs first, and then the menu, its click listener and the title
        // are applied to the same header binding.
        getBinding().headerBinding.toolbarContainer.toolbar.inflateMenu(2131623937);
        getBinding().headerBinding.toolbarContainer.toolbar.setOnMenuItemClickListener(menuItem -> onToolbarMenuItemClick(this, menuItem));
        getBinding().headerBinding.title.setText(2131951840);
    }

    @Override
    protected void showOfflineFragment() {
        RecyclerView.Adapter adapter = getBinding().panelBinding.recyclerView.getAdapter();
        // The offline view replaces the list only when an adapter exists and has zero items. With
        // a null adapter, or with any rows loaded, nothing changes, so loaded rows stay visible.
        if (adapter != null && adapter.getItemCount() == 0) {
            View filterLayout = getBinding().footerBinding.filterLayout;
            filterLayout.setVisibility(View.GONE);
            super.showOfflineFragment();
        }
    }
}
