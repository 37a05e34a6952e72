/*
 * Shows one mini-future product: its header, prices, key figures and a favourite toggle in the
 * toolbar. The id and source type come lazily from arguments built by Companion.newInstance. When
 * the view is created, onViewCreated inflates the toolbar menu and bindObservers gives
 * QuanoVanDetailViewModel the product to open. bindObservers then observes full details, live
 * price updates and the watchlist state. Full details refresh the header and the prices, while
 * price updates refresh only the prices. The binding and view model come from delegates set up in
 * the constructor, and the binding can only be read while the view exists.
 */
package com.obvevia.premarket.ui.quanoVan.details;

import com.obvevia.premarket.databinding.DetailsScreenBinding;
import binding.IncludedChartBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import formatting.PriceFormatter;
import extensions.PhoneDialer;

import app.util.DateTimeHelper;

import app.realtime.OfflineHost;

import analytics.SourceType;

import app.quanovan.detail.QuanoVanDetailViewModel;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.QuanoVanDetailsModel;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.QuanoVanModel;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.base.BaseNFragment;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MiniFutureDetailsFragment extends Hilt_MiniFutureDetailsFragment implements OfflineHost {
    /**
     * Builds DetailsScreenBinding through BindingFactory and is read only through getBinding, with
     * the property metadata below.
     */
    private final ViewBindingProperty binding$delegate;

    /**
     * Property metadata passed to binding$delegate.getValue; index 0 is its only entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(MiniFutureDetailsFragment.class, "quanoVanDetailsBinding", "getQuanoVanDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentQuanoVanDetailsBinding;", 0))};

    public static final Companion Companion = new Companion(null);
    /**
     * Each Lazy computes its value on first access and caches it afterwards. Only collectionId
     * needs the arguments to exist; sourceType and miniFuture accept missing arguments.
     */
    private final Lazy collectionId$delegate;
    private final Lazy miniFuture$delegate;
    private final Lazy sourceType$delegate;
    /**
     * First access fetches QuanoVanDetailViewModel from the store that StoreProvider gives, or
     * creates it there.
     */
    private final Lazy viewModel$delegate;

    /** The static form in which Kotlin callers (CompanyQuanoVanFragment, WatchlistFragment) ask for the arguments. */
    public static Bundle newInstance(int collectionId, SourceType sourceType, QuanoVanModel miniFuture) {
        // Returns a new Bundle on each call and keeps nothing on the fragment.
        return Companion.newInstance(collectionId, sourceType, miniFuture);
    }

    /**
     * Holder for the argument builder; its public constructor ignores the
     * DefaultConstructorMarker, and the static Companion field is its only instance here.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Both the model and the id are stored under "collectionId"; the id is written last.
        public final Bundle newInstance(int collectionId, SourceType sourceType, QuanoVanModel miniFuture) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("collectionId", miniFuture);
            // A Bundle keeps one value per key, so collectionId_delegate$lambda$5 reads this
            // Integer through getInt.
            bundle.putInt("collectionId", collectionId);
            // A null sourceType is stored as null and read back as SourceType.NON_SPECIFIED.
            bundle.putSerializable("sourceTypeId", sourceType);
            return bundle;
        }

        /**
         * Default-argument form: mask bit 2 sets sourceType to null and bit 4 sets the model to
         * null, while collectionId has no default. Example: mask 6 becomes
         * newInstance(collectionId, null, null).
         */
        public static Bundle newInstance$default(Companion companion, int collectionId, SourceType sourceType, QuanoVanModel quanoVanModel, int mask, Object handler) {
            if ((mask & 2) != 0) {
                sourceType = null;
            }
            if ((mask & 4) != 0) {
                quanoVanModel = null;
            }
            return companion.newInstance(collectionId, sourceType, quanoVanModel);
        }
    }

    public MiniFutureDetailsFragment() {
        super(R.layout.fragment_mini_futures_details);
        OwnerFragmentProvider ownerFragmentProvider = new OwnerFragmentProvider(this);
        // The fragment is its own view-model owner. OwnerFragmentProvider returns this,
        // StoreOwnerProvider casts it, and this Lazy caches the result for the store, extras and
        // factory providers. Mode NONE takes no lock, so the owner is resolved on the calling
        // thread without synchronisation.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerFragmentProvider));
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // owner's default extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuanoVanDetailViewModel.class), new StoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new FactoryProvider(this, ownerLazy));
        // Deferred so that requireArguments runs on first use, not while the fragment is being
        // constructed.
        this.collectionId$delegate = LazyKt.lazy(() -> collectionId_delegate$lambda$5(this));
        this.sourceType$delegate = LazyKt.lazy(() -> sourceType_delegate$lambda$6(this));
        this.miniFuture$delegate = LazyKt.lazy(() -> miniFuture_delegate$lambda$7(this));
        this.binding$delegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
    }

    /**
     * Full refresh, header before prices; used for Success data and for any data a Failure
     * carries.
     */
    private final void bindDetails(QuanoVanDetailsModel details) {
        bindHeader(details);
        bindPrices(details);
    }

    private final void bindHeader(QuanoVanDetailsModel details) {
        getBinding().summaryBinding.txtName.setText(details.getName());
        getBinding().summaryBinding.txtTitle.setText(details.getTitle());
        String strikeType = details.getStrikeType();
        // Lower-casing with the default locale lets "SHORT" and "Short" match too; a null strike
        // type stays null and matches neither branch.
        String lowerCase = strikeType != null ? strikeType.toLowerCase(Locale.getDefault()) : null;
        if (Intrinsics.areEqual(lowerCase, "short")) {
            TextView textView = getBinding().summaryBinding.txtStrikeType;
            textView.setBackgroundResource(R.drawable.ic_regular_status_short);
            textView.setText(R.string.short_);
            // 0 is View.VISIBLE; the return skips the hide at the end of the method.
            textView.setVisibility(0);
            return;
        }
        if (Intrinsics.areEqual(lowerCase, "long")) {
            TextView textView2 = getBinding().summaryBinding.txtStrikeType;
            textView2.setBackgroundResource(R.drawable.ic_regular_status_long);
            textView2.setText(R.string.long_);
            textView2.setVisibility(0);
            return;
        }
        // Any other value, null included, hides the badge as INVISIBLE (4), which keeps its space
        // in the layout, unlike GONE.
        getBinding().summaryBinding.txtStrikeType.setVisibility(4);
    }

    private final void bindObservers() {
        // The view model gets the id and source type before any observer is attached.
        getViewModel().openProduct(getCollectionId());
        getViewModel().setSourceTypeId(getSourceType());
        LiveData<Resource<QuanoVanDetailsModel>> resourceProductDetails = getViewModel().getProductDetails();
        // The observers follow the view's lifecycle, not the fragment's, so they stop when the
        // view is destroyed and are added again on each onViewCreated.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        final Function1 productDetailsObserver = value -> bindObservers$lambda$1(this, (Resource) value);
        // Wrapped in LiveDataObserver so LiveData receives an Observer that calls the Kotlin
        // function.
        resourceProductDetails.observe(lifecycleOwner, new LiveDataObserver(productDetailsObserver));
        getViewModel().getUpdatedProductDetails().observe(getViewLifecycleOwner(), new LiveDataObserver(value -> bindObservers$lambda$2(this, (QuanoVanDetailsModel) value)));
        getViewModel().getWatchlistState().observe(getViewLifecycleOwner(), new LiveDataObserver(value -> bindObservers$lambda$3(this, (Resource) value)));
    }

    /**
     * Success hides the loader and binds the loaded details. Failure hides the loader, binds any
     * details it still carries, and reports its exception only while getHasBeenHandled is false.
     * Any other Resource type changes nothing.
     */
    private static final Unit bindObservers$lambda$1(MiniFutureDetailsFragment miniFutureDetailsFragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            miniFutureDetailsFragment.getLoader().hide();
            miniFutureDetailsFragment.bindDetails((QuanoVanDetailsModel) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Failure) {
            miniFutureDetailsFragment.getLoader().hide();
            Resource.Failure failure = (Resource.Failure) resource;
            QuanoVanDetailsModel quanoVanDetailsModel = (QuanoVanDetailsModel) failure.getData();
            if (quanoVanDetailsModel != null) {
                miniFutureDetailsFragment.bindDetails(quanoVanDetailsModel);
            }
            if (!failure.getHasBeenHandled()) {
                Exception exception = failure.getException();
                // Mask 2 leaves the boolean argument at its default, unlike the watchlist path,
                // which passes true.
                BaseNFragment.reportError$default(miniFutureDetailsFragment, exception, false, 2, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Live price updates rewrite only the price area and leave the header as it was.
     */
    private static final Unit bindObservers$lambda$2(MiniFutureDetailsFragment miniFutureDetailsFragment, QuanoVanDetailsModel quanoVanDetailsModel) {
        miniFutureDetailsFragment.bindPrices(quanoVanDetailsModel);
        return Unit.INSTANCE;
    }

    private static final Unit bindObservers$lambda$3(MiniFutureDetailsFragment miniFutureDetailsFragment, Resource resource) {
        // On every watchlist result the loader is hidden and the favourite item re-enabled before
        // the outcome is checked. This undoes what toggleFavourite set, for success and failure
        // alike.
        miniFutureDetailsFragment.getLoader().hide();
        MenuItem favouriteItem = miniFutureDetailsFragment.getBinding().summaryBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.action_favourite);
        favouriteItem.setEnabled(true);
        if (resource instanceof Resource.Success) {
            // The Success payload is unboxed as a Boolean: true shows the filled star, false the
            // empty one.
            boolean checked = ((Boolean) ((Resource.Success) resource).getData()).booleanValue();
            favouriteItem.setChecked(checked);
            if (checked) {
                favouriteItem.setIcon(R.drawable.ic_badge_star);
            } else {
                favouriteItem.setIcon(R.drawable.ic_badge_star_empty);
            }
        } else if (resource instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) resource;
            // On failure the item keeps its previous checked state and icon, and the error is
            // reported once.
            if (!failure.getHasBeenHandled()) {
                Exception exception = failure.getException();
                miniFutureDetailsFragment.reportError(exception, true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the percent change, appends the absolute change when there is one, and colours the
     * text by the sign of the change.
     */
    private final void bindPriceChange(double priceChangePct, Double priceChangeAbs, String priceCurrency) {
        Resources resources = getResources();
        String changeText = PriceFormatter.formatPercent(priceChangePct, resources);
        TextView textView = getBinding().chartBinding.txtChange;
        if (priceChangeAbs != null) {
            // formatChange gets 3 decimals, the currency and true. The value_with_change string
            // joins the percent text with that result.
            String changeWithAbsolute = getString(R.string.value_with_change, changeText, PriceFormatter.formatChange(priceChangeAbs, 3, priceCurrency, true));
            if (changeWithAbsolute != null) {
                changeText = changeWithAbsolute;
            }
        }
        textView.setText(changeText);
        // The colour follows the sign of what PriceFormatter.roundTo returns for the change times
        // 100. Below zero gives negative, above zero gives positive, and exactly zero gives
        // positiveChange. Example: -0.5 picks negative.
        double roundedChange = PriceFormatter.roundTo(priceChangePct * 100.0d, 2);
        int color = roundedChange < 0.0d ? R.color.negative : roundedChange > 0.0d ? R.color.positive : R.color.positiveChange;
        TextView textView2 = getBinding().chartBinding.txtChange;
        textView2.setTextColor(ContextCompat.getColor(requireContext(), color));
    }

    /**
     * Called for full details and for every price update, so each field is rewritten each time. A
     * null value clears its field, since TextView shows null text as empty.
     */
    private final void bindPrices(QuanoVanDetailsModel details) {
        IncludedChartBinding includedChartBinding = getBinding().chartBinding;
        // Bid and ask use 2 decimals and the product's currency.
        includedChartBinding.txtBid.setText(PriceFormatter.formatPrice(details.getPriceBid(), 2, details.getPriceCurrency()));
        includedChartBinding.txtAsk.setText(PriceFormatter.formatPrice(details.getPriceAsk(), 2, details.getPriceCurrency()));
        TextView textView = includedChartBinding.txtVolumeValueInfo;
        PriceFormatter.setVolume(textView, details.getPriceBidVolume());
        TextView textView2 = includedChartBinding.txtVolumeRightValue;
        PriceFormatter.setVolume(textView2, details.getPriceAskVolume());
        bindPriceChange(details.getPriceChangePct(), details.getPriceChangeAbs(), details.getPriceCurrency());
        TextView textView3 = includedChartBinding.txtLastTraded;
        Double lastTraded = details.getLastTraded();
        // Without a last traded price the field is cleared.
        textView3.setText(lastTraded != null ? PriceFormatter.formatPrice(lastTraded.doubleValue(), 2, details.getPriceCurrency()) : null);
        TextView textView4 = includedChartBinding.txtDate;
        // isTradingAllowed decides whether the date row is shown. When it is false, the row is set
        // to GONE (8) and its old text is left as it was.
        boolean showDate = DateTimeHelper.INSTANCE.isTradingAllowed(details.getTicker(), details.getPriceDateTime());
        if (showDate) {
            TextView textView5 = includedChartBinding.txtDate;
            Long priceDateTime = details.getPriceDateTime();
            String formattedDate = priceDateTime != null ? PriceFormatter.formatDate(priceDateTime, "dd/MM/yyyy, HH:mm") : null;
            // A null timestamp, or a null result from formatDate, shows as empty text.
            textView5.setText(formattedDate != null ? formattedDate : "");
        }
        textView4.setVisibility(showDate ? 0 : 8);
        DetailsScreenBinding binding = getBinding();
        TextView textView6 = binding.label7;
        Integer tradedVolume = details.getTradedVolume();
        // A null traded volume shows as empty text.
        String strValueOf = tradedVolume != null ? tradedVolume.toString() : "";
        textView6.setText(strValueOf);
        binding.label9.setText(details.getValor());
        TextView textView7 = binding.label6;
        Double strikeLevel = details.getStrikeLevel();
        textView7.setText(strikeLevel != null ? PriceFormatter.formatNumber(strikeLevel.doubleValue(), 2) : null);
        Double barrierLevel = details.getBarrierLevel();
        binding.subtitle.setText(barrierLevel != null ? PriceFormatter.formatNumber(barrierLevel.doubleValue(), 2) : null);
        TextView textView8 = binding.value6;
        Double barrierDistance = details.getBarrierDistance();
        String str = null;
        // formatDistance gets the resources and false; without a distance the field is cleared.
        if (barrierDistance != null) {
            double distance = barrierDistance.doubleValue();
            Resources resources = getResources();
            str = PriceFormatter.formatDistance(distance, resources, false);
        }
        textView8.setText(str);
        TextView textView9 = binding.value7;
        CharSequence expiryText = "";
        // Only an explicit false shows an expiry date; null and true both show the open_end text.
        // A product that is not open-ended but has no expiry, or whose expiry formatDate turns
        // into null, shows empty text.
        if (details.isOpenEnd() != null) {
            Boolean boolIsOpenEnd = details.isOpenEnd();
            if (!boolIsOpenEnd.booleanValue()) {
                Long expiry = details.getExpiry();
                if (expiry != null) {
                    String formattedExpiry = PriceFormatter.formatDate(expiry, "dd/MM/yyyy");
                    if (formattedExpiry != null) {
                        expiryText = formattedExpiry;
                    }
                }
            } else {
                expiryText = requireContext().getText(R.string.open_end);
            }
        } else {
            expiryText = requireContext().getText(R.string.open_end);
        }
        textView9.setText(expiryText);
        // Picks the yes or no string from the extended-hours flag.
        binding.value10.setText(getString(details.getExtendedHours() ? R.string.extended_hours_yes : R.string.extended_hours_no));
        TextView textView10 = binding.value2;
        Double priceSettled = details.getPriceSettled();
        textView10.setText(priceSettled != null ? PriceFormatter.formatNumber(priceSettled.doubleValue(), 2) : null);
        // Ratio and currency are shown exactly as the model gives them, with no formatting.
        binding.label4.setText(details.getRatio());
        binding.value4.setText(details.getPriceCurrency());
        TextView textView11 = binding.label2;
        Double leverage = details.getLeverage();
        textView11.setText(leverage != null ? PriceFormatter.formatNumber(leverage.doubleValue(), 2) : null);
    }

    private final int getCollectionId() {
        // Unboxes the cached id. The first call throws when the fragment has no arguments, because
        // the lazy uses requireArguments.
        return ((Number) this.collectionId$delegate.getValue()).intValue();
    }

    private final QuanoVanModel getMiniFuture() {
        // May return null; see miniFuture_delegate$lambda$7.
        return (QuanoVanModel) this.miniFuture$delegate.getValue();
    }

    private final DetailsScreenBinding getBinding() {
        // Valid only while the view exists, because BindingFactory builds the binding from
        // requireView.
        return (DetailsScreenBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final SourceType getSourceType() {
        return (SourceType) this.sourceType$delegate.getValue();
    }

    private final QuanoVanDetailViewModel getViewModel() {
        return (QuanoVanDetailViewModel) this.viewModel$delegate.getValue();
    }

    private final void toggleFavourite() {
        MenuItem favouriteItem = getBinding().summaryBinding.toolbarLayout.toolbar.getMenu().findItem(R.id.action_favourite);
        // The loader shows and the item is disabled until the watchlist observer answers; a
        // disabled menu item receives no clicks, so no second request can start meanwhile.
        getLoader().show();
        favouriteItem.setEnabled(false);
        // The current checked state picks the action: an unchecked item adds the product and a
        // checked one removes it.
        if (!favouriteItem.isChecked()) {
            getViewModel().addProductToWatchlist(getCollectionId());
            return;
        }
        getViewModel().removeProductFromWatchlist(getCollectionId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The model is written into the saved state only when getMiniFuture returns one.
        if (getMiniFuture() != null) {
            outState.putSerializable("collectionId", getMiniFuture());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().summaryBinding.toolbarLayout.toolbar;
        PhoneDialer.setupToolbar(this, toolbar);
        // The menu has to be inflated before bindObservers runs, because the watchlist observer
        // looks up action_favourite in this menu.
        getBinding().summaryBinding.toolbarLayout.toolbar.inflateMenu(R.menu.fragment_mini_futures_performance);
        getBinding().summaryBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> onViewCreated$lambda$0(this, menuItem));
        bindObservers();
    }

    private static final int collectionId_delegate$lambda$5(MiniFutureDetailsFragment miniFutureDetailsFragment) {
        // getInt returns 0 when the key is missing or holds a value that is not an int.
        return miniFutureDetailsFragment.requireArguments().getInt("collectionId");
    }

    private static final SourceType sourceType_delegate$lambda$6(MiniFutureDetailsFragment miniFutureDetailsFragment) {
        // Missing arguments, a missing key, or a value of another type all end in
        // SourceType.NON_SPECIFIED, so getSourceType never returns null.
        SourceType sourceType = null;
        Serializable serializable;
        Bundle arguments = miniFutureDetailsFragment.getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("sourceTypeId");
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

    /**
     * This reads the same "collectionId" key as the id. It yields null unless the value stored
     * there is a QuanoVanModel.
     */
    private static final QuanoVanModel miniFuture_delegate$lambda$7(MiniFutureDetailsFragment miniFutureDetailsFragment) {
        Serializable serializable;
        Bundle arguments = miniFutureDetailsFragment.getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("collectionId");
        } else {
            serializable = null;
        }
        // instanceof is false for null, so a missing entry also gives null.
        if (serializable instanceof QuanoVanModel) {
            return (QuanoVanModel) serializable;
        }
        return null;
    }

    private static final boolean onViewCreated$lambda$0(MiniFutureDetailsFragment miniFutureDetailsFragment, MenuItem menuItem) {
        // Returns true for the favourite, alert and call items and false for any other id, so the
        // click is handled elsewhere. The alert item opens the alerts screen only when storage is
        // ready and the alerts checker allows it. When storage is not ready, it opens the alerts
        // loading screen. When storage is ready but the checker refuses, nothing opens, yet the
        // click still counts as handled.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_favourite) {
            miniFutureDetailsFragment.toggleFavourite();
        } else {
            if (itemId != R.id.action_alert) {
                if (itemId != R.id.action_call) {
                    return false;
                }
                miniFutureDetailsFragment.startCall();
            } else if (miniFutureDetailsFragment.getViewModel().isStorageReady()) {
                if (miniFutureDetailsFragment.getAlertsChecker().isAllowed()) {
                    // The arguments carry the collection id, ProductType.MINI_FUTURES and null as
                    // the third value.
                    FragmentKt.findNavController(miniFutureDetailsFragment).navigate(R.id.actionUnderlyingAlertsActivity, UnderlyingAlertsActivity.Companion.createArgs(miniFutureDetailsFragment.getCollectionId(), ProductType.MINI_FUTURES, null));
                }
            } else {
                FragmentKt.findNavController(miniFutureDetailsFragment).navigate(R.id.action_global_alertsLoadingFragment);
            }
        }
        return true;
    }

    // The offline screen is shown only while no details have been loaded yet.
    @Override
    protected void showOfflineFragment() {
        // The title is empty until bindHeader sets it, so once details are on screen, later
        // offline events leave them visible.
        if (getBinding().summaryBinding.txtTitle.getText().length() == 0) {
            super.showOfflineFragment();
        }
    }
}
