/*
 * Hosts four pages, two underlying lists and two fund-detail views, in a ViewPager2 under a
 * toolbar with watchlist and alert toggles. The FundsViewModel is resolved lazily from this
 * fragment's own store through the provider classes. The view binding is read through a delegate
 * keyed by a property reference. onViewCreated builds the pager, sets tab titles through a
 * TabLayoutMediator, inflates the menu and wires its clicks, then observes the watchlist and alert
 * flags to swap the menu icons.
 */
package com.obvevia.premarket.ui.underluings;

import com.obvevia.premarket.databinding.TabbedPagerBinding;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvevia.premarket.models.serverModels.UnderlyingType;
import com.obvevia.premarket.ui.funds.FundsDetailsFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import extensions.PhoneDialer;
import premarket.viewmodel.FundsViewModel;

public final class UnderlyingsFragment extends Hilt_UnderlyingsFragment {
    public static final Companion Companion;
    /**
     * One title resource per pager page, indexed by tab position; its four entries match
     * getItemCount, so configureTab stays in bounds.
     */
    private static final Integer[] tabTitles;
    private final ViewBindingProperty bindingDelegate;
    /**
     * The property reference passed to the binding delegate's getValue in getBinding.
     */
    static final KProperty[] bindingProperties;
    private final Lazy viewModel;

    static
    {
        KProperty[] properties=new KProperty[1];
        properties[0]= Reflection.property1(new PropertyReference1Impl(UnderlyingsFragment.class,
                "underlyingsBinding",
                "getUnderlyingsBinding()Lcom/obvevia/premarket/databinding/FragmentUnderlyingsBinding;",
                0));
        bindingProperties=properties;
        Companion=new Companion(null);
        tabTitles=new Integer[]{Integer.valueOf(2131951787),
                Integer.valueOf(2131951785),
                Integer.valueOf(2131951784),
                Integer.valueOf(2131951786)};

    }

    public UnderlyingsFragment()
    {
        // The int is passed up as the content layout id.
        super(2131492952);
        FragmentProvider fragmentProvider=new FragmentProvider(this);
        // FragmentProvider, ViewModelStoreOwnerProvider and an unsynchronized lazy resolve the
        // store owner to this fragment, once, on first use.
        Lazy ownerLazy=LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Store, extras and factory all come from that owner, so the view model lives in this
        // fragment's store and is built by the Hilt fragment factory from
        // Hilt_UnderlyingsFragment.
        viewModel=FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FundsViewModel.class),
                 new ViewModelStoreProvider(ownerLazy),
                 new CreationExtrasProvider(null, ownerLazy),
                 new ViewModelFactoryProvider(this, ownerLazy));

        // No extra view-binding callbacks are needed, so the library's empty callback is passed.
        Function1 viewBindingFactories=UtilsKt.emptyVbCallback();
        bindingDelegate=FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), viewBindingFactories);

    }

    private final void observeViewModel()
    {
        // Both observers are bound to the view lifecycle owner, so they are removed when the view
        // is destroyed and a recreated view registers fresh ones.
        LiveData results=getViewModel().isInWatchlist();
        LifecycleOwner owner=getViewLifecycleOwner();
        Function1 function1= isFav -> observeViewModel$updateWatchlistIcon(this, (Boolean) isFav);

        results.observe(owner,new FunctionObserverWrapper(function1));
        LiveData alerResults=getViewModel().isAlertEnabled();
        LifecycleOwner owner1=getViewLifecycleOwner();
        Function1 functionRef= isAlart -> observeViewModel$updateAlertIcon(this, (Boolean) isAlart);

        alerResults.observe(owner1,new FunctionObserverWrapper(functionRef));

    }

    private static final Unit observeViewModel$updateWatchlistIcon(final UnderlyingsFragment fragment, Boolean isFav) {
        // true picks the first icon and false the second; a null flag would throw when it is
        // unboxed.
        int icon = isFav.booleanValue() ? 2131165381 : 2131165372;
        // This id is the one onMenuItemSelected treats as the watchlist toggle; findItem returns
        // null if the menu has not been inflated yet.
        MenuItem menuItem = fragment.getBinding().pageHeader.toolbarLayout.toolbar.getMenu().findItem(2131296505);

        menuItem.setIcon(icon);

        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$updateAlertIcon(final UnderlyingsFragment fragment, Boolean isAlert) {
        // true picks the first icon and false the second, on the item that onMenuItemSelected
        // treats as the alert toggle.
        int icon = isAlert.booleanValue() ? 2131165429 : 2131165430;
        MenuItem menuItem = fragment.getBinding().pageHeader.toolbarLayout.toolbar.getMenu().findItem(2131296946);

        menuItem.setIcon(icon);

        return Unit.INSTANCE;
    }

    private final TabbedPagerBinding getBinding() {
        return (TabbedPagerBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final FundsViewModel getViewModel() {
        return (FundsViewModel)this.viewModel.getValue();
    }

    /**
     * position is supplied by the mediator and runs from 0 to 3, one per adapter page.
     */
    private static final void onViewCreated$configureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(tabTitles[position].intValue());
    }

    private static final boolean onViewCreated$onMenuItemSelected(final UnderlyingsFragment fragment, MenuItem item) {
        int itemId = item.getItemId();
        // Three ids are handled: the first navigates back, the second toggles the watchlist and
        // the third toggles the alert. Any other id returns false, so the click is left
        // unconsumed.
        if (itemId != 2131296395) {
            if (itemId != 2131296505) {
                if (itemId != 2131296946) {
                    return false;
                }
                Boolean currentAlert = (Boolean)fragment.getViewModel().isAlertEnabled().getValue();
                boolean alertEnabled;
                if (currentAlert != null) {
                    alertEnabled = currentAlert.booleanValue();
                } else {
                    // An alert flag with no value yet counts as enabled: null becomes true and is
                    // flipped to false, while a stored false is flipped to true.
                    alertEnabled = true;
                }

                fragment.getViewModel().setAlertEnabled(alertEnabled ^ true);
                return true;
            }
            Boolean currentWatchlist = (Boolean)fragment.getViewModel().isInWatchlist().getValue();
            boolean inWatchlist;
            if (currentWatchlist != null) {
                inWatchlist = currentWatchlist.booleanValue();
            } else {
                // As with the alert, a missing watchlist value counts as true, so the first click
                // on it stores false.
                inWatchlist = true;
            }

            fragment.getViewModel().setInWatchlist(inWatchlist ^ true);
            return true;
        }
        fragment.navigateBack();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().pageHeader.title.setText(2131951733);

        // Pages are child fragments of this one. Positions 0 and 1 are underlying lists for SMI
        // and MIDCAP, positions 2 and 3 are fund details for ETF and MUTUAL_FUNDS, and any other
        // position throws.
        FragmentStateAdapter adapter=new FragmentStateAdapter(this)
        {
            @Override public int getItemCount()
            {
                return 4;

            }


            @Override public Fragment createFragment(int position)
            {
                switch (position) {
                    case 0:
                        return UnderlyingListFragment.Companion.newInstance(UnderlyingType.SMI);
                    case 1:
                        return UnderlyingListFragment.Companion.newInstance(UnderlyingType.MIDCAP);
                    case 2:
                        return FundsDetailsFragment.Companion.newInstance(UnderlyingType.ETF);
                    case 3:
                        return FundsDetailsFragment.Companion.newInstance(UnderlyingType.MUTUAL_FUNDS);
                    default:
                        throw new IllegalStateException("invalid view pager position " + position);
                }

            }
        };

        this.getBinding().viewPager.setAdapter(adapter);

        // The mediator is built after the adapter is set, because attach needs the pager to have
        // an adapter; it then calls configureTab for each page.
        TabLayoutMediator tabLayoutMediator= new TabLayoutMediator(this.getBinding().tabLayout, this.getBinding().viewPager,
                (tab, position) -> UnderlyingsFragment.onViewCreated$configureTab(tab, position));

        tabLayoutMediator.attach();

        Toolbar toolbar=this.getBinding().pageHeader.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);

        this.getBinding().pageHeader.toolbarLayout.toolbar.inflateMenu(2131623940);

        this.getBinding().pageHeader.toolbarLayout.toolbar.setOnMenuItemClickListener(
                item -> UnderlyingsFragment.onViewCreated$onMenuItemSelected(this, item));
        // Runs last so the menu items that the observers update already exist.
        this.observeViewModel();

    }


    /**
     * Holds no state; the public constructor ignores its marker argument and calls the private
     * one.
     */
    public  static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();

        }

        private Companion()
        {
            super();

        }
    }
}
