/*
 * Shows the markets screen. Once the view exists, it sets the toolbar title and menu, wires the
 * call action, then fills a ViewPager2 with three pages and links them to a TabLayout. The binding
 * is reached through a delegate built in the constructor with FragmentBindingFactory, so every
 * getMarketsBinding call needs a created view. Page positions tie three things together:
 * getItemCount, the createFragment switch and the tabTitles array. Changing one of them means
 * changing all three.
 */
package com.obvevia.premarket.ui.markets;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import com.obvevia.premarket.databinding.FragmentMarketsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import extensions.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvevia.premarket.R;
import com.obvevia.premarket.models.serverModels.FxType;
import com.obvevia.premarket.ui.markets.fx.FxFragment;
import com.obvevia.premarket.ui.markets.indices.MarketsIndicesFragment;

// Markets screen with tabs for indices, currencies and metals.
public final class MarketsFragment extends Hilt_MarketsFragment {
    // Property reference used by the view binding delegate.
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MarketsFragment.class, "marketsBinding", "getMarketsBinding()Lcom/obvevia/premarket/databinding/FragmentMarketsBinding;", 0))};

    // view binding
    private final ViewBindingProperty marketsBindingDelegate;

    public MarketsFragment() {
        super(2131492935);
        // An empty callback, so nothing extra runs when the delegate's view goes away.
        Function1 onViewDestroyed = UtilsKt.emptyVbCallback();

        // The delegate produces the binding through FragmentBindingFactory when getMarketsBinding
        // reads it.
        this.marketsBindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new FragmentBindingFactory(), onViewDestroyed);
    }

    // Handles the toolbar menu item selection.
    private static final boolean handleMenuItemClick(MarketsFragment fragment, MenuItem item) {
        // Returning true marks the call item as consumed. Any other item returns false, leaving it
        // unhandled here.
        if (item.getItemId() == R.id.call) {
            fragment.startCall();
            return true;
        }
        return false;
    }

    // sets the title for the tab at the given pos
    private static final void configureTab(Integer[] tabTitles, TabLayout.Tab tab, int pos) {
        // pos indexes tabTitles directly, so a position of 3 or more would throw
        // ArrayIndexOutOfBoundsException.
        tab.setText(tabTitles[pos]);
    }

    private final ViewPager2 setupViewPager() {
        this.getMarketsBinding().viewPager.setAdapter(new FragmentStateAdapter(this) {
            // Adapter with one page per market tab.

            @Override
            public int getItemCount() {
                // This count must equal the number of switch cases below and the length of
                // tabTitles.
                return 3;
            }

            // sets which fragment should be used to handle which index
            @Override
            public Fragment createFragment(int entityId) {
                // For example, position 1 yields an FxFragment for currencies and position 2 one
                // for metals.
                switch (entityId) {
                    case 0: {
                        return new MarketsIndicesFragment();
                    }
                    case 1: {
                        return FxFragment.Companion.newInstance(FxType.CURRENCY);
                    }
                    case 2: {
                        return FxFragment.Companion.newInstance(FxType.METAL);
                    }
                }
                // Reached only for positions outside 0 to 2, which the count of 3 never requests.
                throw new IllegalStateException("Invalid page pos "+entityId);
            }
        });
        // The pager is returned so the mediator gets one that already has its adapter.
        ViewPager2 pager = this.getMarketsBinding().viewPager;

        return pager;
    }

    private final FragmentMarketsBinding getMarketsBinding() {
        // delegatedProperties[0] is the property reference the delegate's getValue expects for
        // this binding.
        return (FragmentMarketsBinding)this.marketsBindingDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = this.getMarketsBinding().contentHeader.toolbarLayout.toolbar;
        PhoneDialer.setupToolbar(this, toolbar);
        this.getMarketsBinding().contentHeader.title.setText(2131951813);
        // The menu is inflated before the listener is set, so the call item exists when clicks
        // arrive.
        this.getMarketsBinding().contentHeader.toolbarLayout.toolbar.inflateMenu(2131623937);
        MarketsFragment fragment = this;
        this.getMarketsBinding().contentHeader.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItemClick(fragment, item));
        // Element i titles page i, so this order must follow the createFragment cases.
        Integer[] tabTitles = {2131951779, 2131951762, 2131951960};

        // setupViewPager runs first, giving the pager an adapter before the mediator attaches,
        // because TabLayoutMediator rejects a pager without one.
        TabLayoutMediator mediator = new TabLayoutMediator(this.getMarketsBinding().tabs, this.setupViewPager(), (kt, pos) -> configureTab(tabTitles, kt, pos));
        // Attaching creates one tab per page through configureTab and keeps the tabs and pages in
        // sync.
        mediator.attach();
    }
}
