/*
 * Shows one index product. The fragment reads its id, source type and an optional preloaded model
 * from its arguments, then drives a ProductDetailViewModel scoped to itself. The toolbar title
 * comes from the model, and the toolbar menu toggles the watch list, places a call or opens
 * alerts. Two LiveData streams feed the screen: product state binds the model and shows the
 * progress dialog, and watch-list state updates the star item. The three-tab pager is built only
 * once the model's watch-list state is known.
 */
package com.obvevia.premarket.ui.indexDetail;

import app.product.ProductDetailViewModel;
import app.realtime.OfflineHost;
import kotlin.reflect.KProperty;
import com.obvevia.premarket.databinding.FragmentIndexDetailBinding;
import app.util.ResourceUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import extensions.PhoneDialer;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import analytics.SourceType;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obvevia.premarket.R;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.company.warrants.CompanyWarrantsFragment;
import com.obvevia.premarket.ui.indexDetail.actualIndex.IndexPerformanceFragment;
import com.obvevia.premarket.ui.quanoVan.CompanyQuanoVanFragment;

import java.io.Serializable;
import androidx.navigation.fragment.FragmentKt;

public final class IndexDetailFragment extends Hilt_IndexDetailFragment implements OfflineHost {
    /**
     * The binding delegate reads through this property reference, and index 0 is its only entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(IndexDetailFragment.class, "indexDetailsBinding", "getIndexDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentIndexDetailBinding;", 0))};
    public static final Factory Factory = new Factory(null);
    private final ViewBindingProperty binding;
    private final Lazy productId;
    private final Lazy sourceType;
    private final Lazy viewModel;

    /** The argument bundle of Factory.newArgs, for Kotlin callers (the field and the class share the name Factory). */
    public static Bundle newArgs(int productId, SourceType sourceType, IndexModel indexModel) {
        return Factory.newArgs(productId, sourceType, indexModel);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The keys must match the readers: "productId" is read by readProductId, "sourceTypeId" by
         * readSourceType and "model" by observeData; a null source type or model is stored as
         * null.
         */
        public final Bundle newArgs(int i, SourceType sourceType, IndexModel indexModel) {
            Bundle bundle = new Bundle();
            bundle.putInt("productId", i);
            bundle.putSerializable("sourceTypeId", sourceType);
            bundle.putParcelable("model", indexModel);
            return bundle;
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each mask bit nulls one argument: bit 2 clears sourceType and bit 4 clears indexModel.
         * For example, a mask of 6 passes only the product id, while productId has no default.
         */
        public static Bundle newArgs$default(Factory factory, int i, SourceType sourceType, IndexModel indexModel, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                sourceType = null;
            }
            if ((i2 & 4) != 0) {
                indexModel = null;
            }
            return factory.newArgs(i, sourceType, indexModel);
        }
    }

    public IndexDetailFragment() {
        super(2131492932);
        // These lazies read the arguments on first access rather than in the constructor, because
        // a fragment's arguments are attached after it is constructed.
        this.productId = LazyKt.lazy(() -> readProductId(this));
        this.sourceType = LazyKt.lazy(() -> readSourceType(this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner, resolved without synchronization, is shared by the store, extras and factory
        // providers; it resolves to this fragment, so the ViewModel lives in this fragment's
        // store.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The ViewModel is created on the first getViewModel call from the store, extras and
        // factory that these providers return.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProductDetailViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
        // The binding is built from the fragment's view through ViewBindingFactory, so getBinding
        // only works while that view exists.
        this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ViewBindingFactory(), UtilsKt.emptyVbCallback());
    }

    /**
     * Static accessor the pager adapter uses to reach the private product id.
     */
    public static final int productIdOf(IndexDetailFragment indexDetailFragment) {
        return indexDetailFragment.getProductId();
    }

    public static final ProductDetailViewModel viewModelOf(IndexDetailFragment indexDetailFragment) {
        return indexDetailFragment.getViewModel();
    }

    /**
     * The title is set only when it differs. Tabs wait until isInWatchList is non-null, so a model
     * without watch-list state shows its title but no tabs; setupTabs ignores repeat calls.
     */
    private final void bindModel(IndexModel indexModel) {
        if (!Intrinsics.areEqual(getBinding().toolbarInclude.title.getText(), indexModel.getTitle())) {
            getBinding().toolbarInclude.title.setText(indexModel.getTitle());
        }
        if (indexModel.isInWatchList() != null) {
            setupTabs();
        }
    }

    private final FragmentIndexDetailBinding getBinding() {
        return (FragmentIndexDetailBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    private final int getProductId() {
        return ((Number) this.productId.getValue()).intValue();
    }

    private final SourceType getSourceType() {
        return (SourceType) this.sourceType.getValue();
    }

    private final ProductDetailViewModel getViewModel() {
        return (ProductDetailViewModel) this.viewModel.getValue();
    }

    /**
     * Star toggles the watch list and call starts a call. Alerts opens the alerts screen for this
     * index only with cached products and a network connection; with cached products but no
     * connection the tap does nothing. Without cached products it navigates to R.id.navigation
     * instead. Those three items report the click handled, and any other item returns false.
     */
    private static final boolean onMenuItemClicked(IndexDetailFragment indexDetailFragment, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_star) {
            indexDetailFragment.toggleWatchList();
            return true;
        }
        if (itemId == R.id.call) {
            indexDetailFragment.startCall();
            return true;
        }
        if (itemId == R.id.pdiAlerts) {
            if (indexDetailFragment.getViewModel().hasCachedProducts()) {
                if (indexDetailFragment.getNetworkStateManager().isConnected()) {
                    FragmentKt.findNavController(indexDetailFragment).navigate(R.id.action_indexDetailFragment_to_underlyingActivity, UnderlyingAlertsActivity.Companion.createArgs(indexDetailFragment.getProductId(), ProductType.INDEX, null));
                }
            } else {
                FragmentKt.findNavController(indexDetailFragment).navigate(R.id.navigation);
            }
            return true;
        }
        return false;
    }

    /**
     * The position indexes the title array, so it must stay below its length of 3, matching the
     * adapter's item count.
     */
    private static final void configureTab(Integer[] numArr, TabLayout.Tab tab, int i) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        tab.setText(numArr[i].intValue());
    }

    private static final int readProductId(IndexDetailFragment indexDetailFragment) {
        // requireArguments fails when the fragment has no arguments, so creators must supply a
        // bundle such as one from newArgs.
        return indexDetailFragment.requireArguments().getInt("productId");
    }

    /**
     * A missing bundle, a missing key or a value of another type all yield NON_SPECIFIED; for
     * example, newArgs with a null source type ends here.
     */
    private static final SourceType readSourceType(IndexDetailFragment indexDetailFragment) {
        Bundle bundle = indexDetailFragment.getArguments();
        SourceType sourceType = null;
        Serializable serializable;
        if (bundle != null) {
            serializable = bundle.getSerializable("sourceTypeId");
        } else {
            serializable = null;
        }
        if (serializable instanceof SourceType) {
            sourceType = (SourceType) serializable;
        }
        if (sourceType == null) {
            return SourceType.NON_SPECIFIED;
        }
        return sourceType;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().toolbarInclude.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);
        // The menu must be inflated before observeData, because both toggleWatchList and the
        // watch-list observer look up the star item in it.
        getBinding().toolbarInclude.toolbarLayout.toolbar.inflateMenu(2131623938);
        getBinding().toolbarInclude.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemClicked(this, item));
        observeData();
    }

    @Override
    protected void showOfflineFragment() {
        IndexModel indexModel = (IndexModel) ResourceUtilsKt.getResourceData(getViewModel().getProductLiveData());
        // Only fall back to the offline screen while the watch list state is still unknown
        if ((indexModel != null ? indexModel.isInWatchList() : null) == null) {
            super.showOfflineFragment();
        }
    }

    private final void observeData() {
        // Only when the ViewModel holds no product yet is the argument model bound, so the title
        // shows at once; on a recreated view the existing LiveData value is delivered instead.
        if (getViewModel().getProductLiveData().getValue() == null) {
            IndexModel indexModel = (IndexModel) requireArguments().getParcelable("model");
            if (indexModel != null) {
                bindModel(indexModel);
            }
        }
        // openProduct and setSourceTypeId run on every view creation, before the observers attach.
        getViewModel().openProduct(getProductId());
        getViewModel().setSourceTypeId(getSourceType());
        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and are not duplicated when it is recreated.
        getViewModel().getProductLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(resource -> handleDetailState$lambda$1(this, (Resource) resource)));
        getViewModel().getWatchListState().observe(getViewLifecycleOwner(), new ObserverAdapter(resource -> handleWatchListState$lambda$3(this, (Resource) resource)));
    }

    private static final Unit handleDetailState$lambda$1(IndexDetailFragment indexDetailFragment, Resource resource) {
        // Success and Failure both dismiss the progress dialog. A failure still binds any data it
        // carries and reports its error only the first time, while Loading shows the dialog. Any
        // other subtype throws.
        if (resource instanceof Resource.Success) {
            indexDetailFragment.getProgressDialog().dismiss();
            indexDetailFragment.bindModel((IndexModel) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Failure) {
            indexDetailFragment.getProgressDialog().dismiss();
            Resource.Failure failure = (Resource.Failure) resource;
            IndexModel indexModel = (IndexModel) failure.getData();
            if (indexModel != null) {
                indexDetailFragment.bindModel(indexModel);
            }
            if (!failure.getHasBeenHandled()) {
                BaseNFragment.reportError$default(indexDetailFragment, failure.getException(), false, 2, null);
            }
        } else if (resource instanceof Resource.Loading) {
            indexDetailFragment.getProgressDialog().show();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * The star's checked state picks add or remove. The item stays disabled and the progress
     * dialog stays up until handleWatchListState re-enables it, which blocks a second request from
     * a double tap.
     */
    private final void toggleWatchList() {
        MenuItem findItem = getBinding().toolbarInclude.toolbarLayout.toolbar.getMenu().findItem(R.id.action_star);
        getProgressDialog().show();
        findItem.setEnabled(false);
        if (!findItem.isChecked()) {
            getViewModel().addToWatchList(getProductId());
        } else {
            getViewModel().removeFromWatchList(getProductId());
        }
    }

    private static final Unit handleWatchListState$lambda$3(IndexDetailFragment indexDetailFragment, Resource resource) {
        // Every state dismisses the dialog and re-enables the star. Success sets the checked state
        // and icon from the returned boolean, and Failure reports its error once; other states
        // change nothing more.
        indexDetailFragment.getProgressDialog().dismiss();
        MenuItem findItem = indexDetailFragment.getBinding().toolbarInclude.toolbarLayout.toolbar.getMenu().findItem(R.id.action_star);
        findItem.setEnabled(true);
        if (resource instanceof Resource.Success) {
            boolean booleanValue = ((Boolean) ((Resource.Success) resource).getData()).booleanValue();
            findItem.setChecked(booleanValue);
            findItem.setIcon(booleanValue ? 2131165439 : 2131165438);
        } else if (resource instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) resource;
            if (!failure.getHasBeenHandled()) {
                indexDetailFragment.reportError(failure.getException(), true);
            }
        }
        return Unit.INSTANCE;
    }

    private final void setupTabs() {
        // The adapter check keeps this to one setup even though bindModel calls it on each
        // successful update.
        if (getBinding().pager.getAdapter() == null) {
            getBinding().pager.setAdapter(new FragmentStateAdapter(this) {

                @Override
                public int getItemCount() {
                    // Must agree with the branches of createFragment and with the length of the
                    // title array.
                    return 3;
                }

                @Override
                public Fragment createFragment(int i) {
                    // Positions 0, 1 and 2 each build their page for the same product id; any
                    // other position throws.
                    if (i == 0) {
                        return IndexPerformanceFragment.Companion.newInstance(IndexDetailFragment.productIdOf(IndexDetailFragment.this));
                    }
                    if (i == 1) {
                        return CompanyWarrantsFragment.Factory.create(IndexDetailFragment.productIdOf(IndexDetailFragment.this));
                    }
                    if (i == 2) {
                        return CompanyQuanoVanFragment.Companion.newInstance(IndexDetailFragment.productIdOf(IndexDetailFragment.this));
                    }
                    throw new IllegalStateException("");
                }
            });
            final Integer[] numArr = {2131951955, 2131952019, 2131951840};
            // The mediator creates one tab per adapter item and labels each through configureTab.
            new TabLayoutMediator(getBinding().tabBarCompany, getBinding().pager, (tab, position) -> configureTab(numArr, tab, position)).attach();
            getBinding().tabBarCompany.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Selecting the third tab without cached products redirects to
                    // R.id.navigation, the same as the alerts menu item.
                    if (tab != null && tab.getPosition() == 2 && !IndexDetailFragment.viewModelOf(IndexDetailFragment.this).hasCachedProducts()) {
                        FragmentKt.findNavController(IndexDetailFragment.this).navigate(R.id.navigation);
                    }
                }
            });
            View view = getBinding().tabBarCompany;
            Intrinsics.checkNotNullExpressionValue(view, "tabBarCompany");
            // 0 is View.VISIBLE, so the tab bar appears only after its tabs exist.
            view.setVisibility(0);
        }
    }
}
