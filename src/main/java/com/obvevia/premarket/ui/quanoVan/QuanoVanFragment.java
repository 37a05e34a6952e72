package com.obvevia.premarket.ui.quanoVan;

import databinding.FragmentMiniFuturesBinding;

import app.realtime.OfflineHost;

import toolbar.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;

import d1.f_2;
import d1.j_2;

import e6.H_2;
import e6.z_2;

import app.sources.h_2;

public final class QuanoVanFragment extends CompanyQuanoVanFragment implements OfflineHost {
    // Property reference passed to the view binding delegate
    static final h_2[] quanoVanBindingProperties = {H_2.e(new z_2(QuanoVanFragment.class, "quanoVanBinding", "getQuanoVanBinding()Lcom/obvevia/premarket/databinding/FragmentMiniFuturesBinding;", 0))};
    private final j_2 bindingDelegate;

    public QuanoVanFragment() {
        super(2131492939);
        this.bindingDelegate = f_2.e(this, new BindingFactory(), e1.a_2.a());
    }

    private final FragmentMiniFuturesBinding getBinding() {
        // The single entry in quanoVanBindingProperties is the property the binding delegate
        // resolves.
        return (FragmentMiniFuturesBinding) this.bindingDelegate.a(this, quanoVanBindingProperties[0]);
    }

    /**
     * Returns true only for the call action, marking it handled. Any other item returns false.
     */
    private static final boolean onToolbarMenuItemClick(QuanoVanFragment quanoVanFragment, MenuItem menuItem) {
        boolean z = false;
        if (menuItem.getItemId() == R.id.action_call_pitched) {
            quanoVanFragment.startCall();
            z = true;
        }
        return z;
    }

    @Override
    protected void refreshAdapter(boolean z) {
        // The filter layout is made visible before the base refresh runs. showOfflineFragment is
        // the place that hides it again.
        if (z) {
            View filterLayout = getBinding().footerBinding.filterLayout;
            filterLayout.setVisibility(View.VISIBLE);
        }
        super.refreshAdapter(z);
    }

    @Override
    public void X0(View view, Bundle bundle) {
        super.X0(view, bundle);
        Toolbar toolbar = getBinding().headerBinding.toolbarContainer.toolbar;
        PhoneDialer.setupToolbar(this, toolbar);
        getBinding().headerBinding.toolbarContainer.toolbar.z(2131623937);
        getBinding().headerBinding.toolbarContainer.toolbar.setOnMenuItemClickListener(menuItem -> onToolbarMenuItemClick(this, menuItem));
        getBinding().headerBinding.title.setText(2131951840);
    }

    @Override
    protected void showOfflineFragment() {
        RecyclerView.h_2 adapter = getBinding().panelBinding.recyclerView.getAdapter();
        // The offline view is shown only when an adapter exists and g() reports 0. A null adapter
        // or any other value leaves the list and filter untouched.
        if (adapter != null && adapter.g() == 0) {
            View filterLayout = getBinding().footerBinding.filterLayout;
            filterLayout.setVisibility(View.GONE);
            super.showOfflineFragment();
        }
    }
}
