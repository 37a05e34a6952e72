package com.obvevia.premarket.ui.company;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvevia.premarket.R;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.UnderlyingModel;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.company.performance.PerformanceFragment;
import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;
import com.obvevia.premarket.ui.quanoVan.CompanyQuanoVanFragment;

import databinding.FragmentCompanyBinding;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.productdetail.ProductViewModel;

import app.realtime.OfflineHost;

import app.util.WindowSecurity;

import analytics.SourceType;

import extensions.PhoneDialer;

/**
 * Screen for one underlying. It shows the underlying's name in the header, three pages
 * (performance, warrants, mini futures) under tabs, and toolbar actions for alerts, the watch list
 * and calling.
 */
public final class CompanyFragment extends Hilt_CompanyFragment implements OfflineHost {

    /**
     * Metadata for the companyBinding delegate. getBinding passes element 0 to the binding
     * delegate, so this entry must stay first.
     */
    static final KProperty[] DELEGATED_PROPERTIES = new KProperty[]{
            Reflection.property1(
                    new PropertyReference1Impl(
                            CompanyFragment.class,
                            "companyBinding",
                            "getCompanyBinding()Lcom/obvevia/premarket/databinding/FragmentCompanyBinding;",
                            0
                    )
            )
    };
    public static final Companion Companion = new Companion(null);
    private final by.kirich1409.viewbindingdelegate.ViewBindingProperty binding;
    private final Lazy viewModel;
    private final Lazy collectionId;
    private final Lazy sourceType;

    /**
     * The view model, collection id and source type are all lazy. The constructor never reads
     * arguments or touches a view model store; each is resolved on first use, after arguments have
     * been attached.
     */
    public CompanyFragment() {
        super(R.layout.fragment_company);
        Function0 fragment = new FragmentProvider(this);
        // The store owner is this fragment itself, so the view model is scoped to this fragment
        // and not shared with the activity or sibling screens.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreProvider(fragment));

        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ProductViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new DefaultFactoryProvider((Fragment) this, ownerLazy)
        );

        CompanyFragment activ = this;
        // A missing "collectionId" argument only fails here on first access, not during
        // construction.
        this.collectionId = LazyKt.lazy(() -> CompanyFragment.readCollectionId(activ));
        this.sourceType = LazyKt.lazy(() -> CompanyFragment.readSourceType(activ));
        Function1 onViewDestroyed = by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback();
        this.binding = by.kirich1409.viewbindingdelegate.FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ViewBinder(), onViewDestroyed);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = this.getBinding().headerSection.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);

        WindowSecurity.INSTANCE.applyTo(this);
        // The menu must be inflated before observeViewModel runs, because the watch-list observer
        // looks up cmdAddRemoveFavorite and calls it without a null check.
        this.getBinding().headerSection.toolbarLayout.toolbar.inflateMenu(R.menu.product);

        CompanyFragment activi = this;
        this.getBinding().headerSection.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> (boolean) CompanyFragment.onMenuItemClick(activi, item));
        // Index i is the title of pager page i. The order must match the cases in createFragment.
        Integer[] tabTitles = new Integer[]{R.string.performance, R.string.warrants, R.string.mini_futures};

        ViewPager2 viewPager = this.setupViewPager();
        // The adapter is set in setupViewPager before attach. TabLayoutMediator throws on attach
        // if the pager has no adapter.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(this.getBinding().tabs, viewPager, (tab, position) -> CompanyFragment.selectTabTitle(tabTitles, tab, position));
        tabLayoutMediator.attach();

        this.getBinding().tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(@Nullable TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(@Nullable TabLayout.Tab tab) {
                // Selecting the mini-futures tab (position 2) while the view model has no stored
                // items also opens the alert dialog. The tab stays selected either way. A null tab
                // is ignored.
                if (!(tab == null || tab.getPosition() != 2 || CompanyFragment.viewModelOf(CompanyFragment.this).hasStoredItems())) {

                    FragmentKt.findNavController(CompanyFragment.this).navigate(R.id.underlyingAlertDialog);
                }
            }

            @Override
            public void onTabReselected(@Nullable TabLayout.Tab tab) {
            }
        });
        this.observeViewModel();
    }

    private final ViewPager2 setupViewPager() {
        ViewPager2 viewPager = this.getBinding().pager;

        // Pages are child fragments of this fragment, so they follow its lifecycle.
        viewPager.setAdapter(new FragmentStateAdapter(CompanyFragment.this) {
            @Override
            public int getItemCount() {
                // Must equal the length of tabTitles and the number of cases below. A larger count
                // reaches the default branch.
                return 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return PerformanceFragment.Companion.newInstance(CompanyFragment.collectionIdOf(CompanyFragment.this));
                    case 1:
                        return CompanyWarrantsFragment.Factory.create(CompanyFragment.collectionIdOf(CompanyFragment.this));
                    case 2:
                        return CompanyQuanoVanFragment.Companion.newInstance(CompanyFragment.collectionIdOf(CompanyFragment.this));
                    default:
                        throw new IllegalStateException("Invalid page pos " + position);
                }
            }
        });
        ViewPager2 pager = this.getBinding().pager;
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        return pager;
    }

    private final void showUnderlying(UnderlyingModel underlying) {
        this.getBinding().headerSection.title.setText(underlying.getName());
    }

    /**
     * The offline screen is shown only while nothing has loaded, which means the title is still
     * empty. Once a name is displayed, going offline leaves the loaded content visible.
     */
    @Override
    protected void showOfflineFragment() {
        CharSequence charSequence = this.getBinding().headerSection.title.getText();
        CharSequence charSequence1 = charSequence;
        Intrinsics.checkNotNullExpressionValue(charSequence1, "getText(...)");
        if (charSequence1.length() == 0) {
            super.showOfflineFragment();
        }

    }

    private final void observeViewModel() {
        // Both observers are bound to the view lifecycle. They are removed when the view is
        // destroyed and registered again on the next onViewCreated.
        this.getViewModel().openProduct(this.getCollectionId());
        this.getViewModel().setSourceTypeId(this.getSourceType());

        this.getViewModel().getProductLiveData().observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(resource -> {
                    if (resource instanceof Resource.Success) {
                        this.getProgressDialog().dismiss();
                        this.showUnderlying((UnderlyingModel) ((Resource.Success) resource).getData());
                    } else if (resource instanceof Resource.Failure) {
                        this.getProgressDialog().dismiss();

                        // A failure may still carry an underlying. When it does, its name is shown
                        // even though an error is reported.
                        UnderlyingModel data = (UnderlyingModel) ((Resource.Failure) resource).getData();
                        if (data != null) {
                            this.showUnderlying(data);
                        }

                        Resource.Failure failur = (Resource.Failure) resource;
                        // Each failure is reported at most once; a failure already marked handled
                        // is skipped.
                        if (!failur.getHasBeenHandled()) {

                            Exception exception = failur.getException();
                            Intrinsics.checkNotNull(exception);
                            BaseNFragment.reportError$default(CompanyFragment.this, exception, false, 2, null);
                        }
                    } else if (resource instanceof Resource.Loading) {
                        this.getProgressDialog().show();
                    } else {
                        // Any Resource subtype other than these three is treated as a programming
                        // error.
                        throw new NoWhenBranchMatchedException();
                    }

                    return Unit.INSTANCE;
                })
        );
        this.getViewModel().getWatchListData().observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(result -> {

                    // Every watch-list result closes the progress dialog and re-enables the item
                    // that toggleFavourite disabled, including on failure.
                    this.getProgressDialog().dismiss();

                    MenuItem item = this.getBinding().headerSection.toolbarLayout.toolbar.getMenu().findItem(R.id.cmdAddRemoveFavorite);
                    item.setEnabled(true);
                    if (result instanceof Resource.Success) {

                        Boolean isInFav = (Boolean) ((Resource.Success) result).getData();
                        // The checked state records watch-list membership, and the next
                        // toggleFavourite call reads it to choose add or remove.
                        item.setChecked(isInFav);

                        item.setIcon(isInFav ? R.drawable.ic_baseline_star_24 : R.drawable.ic_baseline_star_border_24);

                    } else if (result instanceof Resource.Failure) {
                        Resource.Failure failure = (Resource.Failure) result;
                        if (!failure.getHasBeenHandled()) {

                            Exception exception = failure.getException();
                            Intrinsics.checkNotNull(exception);
                            this.reportError(exception, true);
                        }
                    }

                    return Unit.INSTANCE;
                })
        );
    }

    /**
     * Shows progress and disables the item until the watch-list observer fires, so repeated taps
     * cannot send overlapping requests. Unchecked means add, checked means remove.
     */
    private final void toggleFavourite() {
        MenuItem favoriteMenuItem = this.getBinding().headerSection.toolbarLayout.toolbar.getMenu().findItem(R.id.cmdAddRemoveFavorite);

        this.getProgressDialog().show();
        favoriteMenuItem.setEnabled(false);
        if (!favoriteMenuItem.isChecked()) {

            this.getViewModel().addToWatchList(ProductType.UNDERLYING, this.getCollectionId());
        } else {

            this.getViewModel().removeFromWatchList(ProductType.UNDERLYING, this.getCollectionId());
        }

    }

    private final FragmentCompanyBinding getBinding() {
        // Valid only while the fragment's view exists.
        return (FragmentCompanyBinding) this.binding.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    private final SourceType getSourceType() {
        Lazy lazy = this.sourceType;
        return (SourceType) lazy.getValue();
    }

    private final ProductViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        return (ProductViewModel) lazy.getValue();
    }

    /**
     * Returns true for the three handled ids, even when nothing happens because the device is
     * offline. Returns false for any other id so it can be handled elsewhere.
     */
    private static final boolean onMenuItemClick(CompanyFragment this$0, MenuItem item) {
        switch (item.getItemId()) {

            case R.id.cmdAlerts:
                // With no stored items the alert dialog opens regardless of connectivity. With
                // stored items, the alerts screen opens only when connected.
                if (this$0.getViewModel().hasStoredItems()) {

                    if (this$0.getNetworkStateManager().isConnected()) {

                        // Mask 4 leaves the third createArgs parameter at its default.
                        FragmentKt.findNavController(this$0).navigate(
                                R.id.underlyingAlertsFragment,
                                UnderlyingAlertsActivity.Companion.createArgs$default(
                                        UnderlyingAlertsActivity.Companion,
                                        this$0.getCollectionId(),
                                        ProductType.UNDERLYING,
                                        null,
                                        4,
                                        null
                                )
                        );
                    }

                    return true;
                } else {
                    FragmentKt.findNavController(this$0).navigate(R.id.underlyingAlertDialog);
                    return true;
                }
            case R.id.cmdAddRemoveFavorite:
                if (this$0.getNetworkStateManager().isConnected()) {
                    this$0.toggleFavourite();
                }

                return true;
            case R.id.cmdCall:
                this$0.startCall();
                return true;
            default:
                return false;
        }
    }

    /**
     * position runs 0 to 2 because the pager has three pages. A larger position would overrun
     * tabTitles.
     */
    private static final void selectTabTitle(Integer[] tabTitles, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(tabTitles[position]);
    }

    /**
     * Yields NON_SPECIFIED when there are no arguments, the key is absent, the stored value is
     * null, or it is not a SourceType.
     */
    private static final SourceType readSourceType(CompanyFragment this$0) {
        Bundle arguments = this$0.getArguments();
        Serializable value = arguments != null ? arguments.getSerializable("sourceTypeId") : null;
        return value instanceof SourceType ? (SourceType) value : SourceType.NON_SPECIFIED;
    }

    /**
     * Throws if the fragment has no arguments. If the bundle lacks the key, Bundle.getInt returns
     * 0.
     */
    private static final int readCollectionId(CompanyFragment activi) {
        return activi.requireArguments().getInt("collectionId");
    }

    private final int getCollectionId() {
        Lazy lazy = this.collectionId;
        return (Integer) lazy.getValue();
    }

    /**
     * Static accessors let the pager adapter and tab listener reach private members.
     */
    public static final int collectionIdOf(CompanyFragment this$0) {
        return this$0.getCollectionId();
    }

    public static final ProductViewModel viewModelOf(CompanyFragment this$0) {
        return this$0.getViewModel();
    }

    /**
     * The arguments for an underlying opened from a list, with no source type (the lists call it
     * with the id alone).
     */
    public static Bundle createArguments(int collectionId) {
        return Companion.createArguments(collectionId, null);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 2 of mask means sourceType was omitted, so it becomes null. For example, (c, 42, X,
         * 2, null) yields collectionId 42 and a null source type, which readSourceType turns into
         * NON_SPECIFIED.
         */
        public static Bundle createArgumentsDefault(Companion companion, int collectionId, SourceType sourceType, int mask, Object o) {
            if ((mask & 2) != 0) {
                sourceType = null;
            }
            return companion.createArguments(collectionId, sourceType);
        }

        /**
         * Keys must match those read by readCollectionId and readSourceType.
         */
        public final Bundle createArguments(int collectionId, SourceType sourceType) {
            Bundle bundle = new Bundle();
            bundle.putInt("collectionId", collectionId);
            bundle.putSerializable("sourceTypeId", sourceType);

            return bundle;
        }

        private Companion() {
        }

    }

}
