/*
 * Shows the detail screen for one warrant, keyed by an int collection id read from the fragment
 * arguments. onViewCreated sets up the toolbar and menu, then observeViewModel asks the view model
 * to open the product and subscribes to three LiveData streams tied to the view lifecycle. A full
 * detail result goes through bindWarrant, which sets the fixed fields and category-dependent row
 * visibility and then calls bindPrices. Later price-only updates go through bindPrices alone. The
 * watchlist menu item is disabled while a request runs and is re-enabled when the watchlist stream
 * answers.
 */
package com.obvevia.premarket.ui.detailWarrant;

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
import com.obvevia.premarket.models.DetailWarrModel;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.WarrantModel;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.base.BaseNFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import databinding.FragmentWarrantsDetailBinding;

import app.util.DateTimeHelper;

import java.io.Serializable;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.realtime.OfflineHost;

import analytics.SourceType;

import extensions.PhoneDialer;
import formatting.PriceFormatter;

import warrant.detail.WarrantDetailViewModel;

public final class WarrantDetailFragment extends Hilt_WarrantDetailFragment implements OfflineHost {
    /**
     * Property metadata that the view-binding delegate needs; getBinding always reads the binding
     * through index 0.
     */
    static final KProperty[] detailBindingProperties = {Reflection.property1(new PropertyReference1Impl(WarrantDetailFragment.class, "warrantDetailsBinding", "getWarrantDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentWarrantsDetailBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    /** The same companion under the name CompanyTopWarrantsFragment and Kotlin callers use (Kotlin reads WarrantDetailFragment.Companion as the class). */
    public static final Companion FACTORY = Companion;
    /**
     * Arguments are read on first access, so these getters need the arguments to be set before the
     * first call; readCollectionIdArg uses requireArguments and throws otherwise.
     */
    private final Lazy collectionIdLazy = LazyKt.lazy(() -> readCollectionIdArg(this));
    private final Lazy sourceTypeLazy = LazyKt.lazy(() -> readSourceTypeArg(this));
    private final Lazy warrantLazy = LazyKt.lazy(() -> readWarrantArg(this));
    private final Lazy viewModelLazy;
    private final ViewBindingProperty bindingProperty;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Default-argument bridge: mask bit 2 replaces sourceType with null and bit 4 replaces
         * warrantModel with null, so mask 6 leaves only the collection id.
         */
        public static Bundle createArgs$default(Companion companion, int collectionId, SourceType sourceType, WarrantModel warrantModel, int mask, Object obj) {
            if ((mask & 2) != 0) {
                sourceType = null;
            }
            if ((mask & 4) != 0) {
                warrantModel = null;
            }
            return companion.createArgs(collectionId, sourceType, warrantModel);
        }

        public final Bundle createArgs(int collectionId, SourceType sourceType, WarrantModel warModel) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("collectionId", warModel);
            bundle.putInt("collectionId", collectionId);
            // sourceType may be null; readSourceTypeArg turns a missing or null value into
            // NON_SPECIFIED.
            bundle.putSerializable("sourceTypeId", sourceType);
            return bundle;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public WarrantDetailFragment() {
        super(R.layout.fragment_warrants_detail);
        // NONE thread-safety is enough because the owner is only resolved on the main thread
        // during lifecycle callbacks; the same Lazy is handed to all three providers below.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        // Builds the view model lazy from the store, extras and factory providers; the view model
        // is created on the first getViewModel call.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WarrantDetailViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), new FactoryProvider(this, lazy));
        // The delegate binds through ViewBindingFactory with an empty callback, so getBinding is
        // only usable while the view exists.
        this.bindingProperty = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new ViewBindingFactory(), by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback());
    }

    private final void observeViewModel() {
        // The product id and source type must reach the view model before the observers attach,
        // since the streams observed below report on the opened product.
        getViewModel().openProduct(getCollectionId());
        getViewModel().setSourceTypeId(getSourceType());
        LiveData<Resource<DetailWarrModel>> currentDetail = getViewModel().getCurrentDetail();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view registers fresh ones without duplicates.
        currentDetail.observe(viewLifecycleOwner, new FunctionObserver(resource -> handleCurrentDetail(this, (Resource) resource)));
        LiveData<DetailWarrModel> updatedDetail = getViewModel().getUpdatedDetail();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        updatedDetail.observe(viewLifecycleOwner2, new FunctionObserver(model -> handleUpdatedDetail(this, (DetailWarrModel) model)));
        LiveData<Resource<Boolean>> watchlistState = getViewModel().getWatchlistState();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        watchlistState.observe(viewLifecycleOwner3, new FunctionObserver(resource -> handleWatchlistState(this, (Resource) resource)));
    }

    /**
     * Success dismisses the progress dialog and binds the full detail. Failure also dismisses it,
     * still binds any data the failure carries, and reports the exception only once through the
     * handled flag. Any other resource state, such as loading, is ignored.
     */
    private static final Unit handleCurrentDetail(WarrantDetailFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.getProgressDialog().dismiss();
            fragment.bindWarrant((DetailWarrModel) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Failure) {
            fragment.getProgressDialog().dismiss();
            Resource.Failure failure = (Resource.Failure) resource;
            DetailWarrModel detailWarrModel = (DetailWarrModel) failure.getData();
            if (detailWarrModel != null) {
                fragment.bindWarrant(detailWarrModel);
            }
            if (!failure.getHasBeenHandled()) {
                Exception exception = failure.getException();
                Intrinsics.checkNotNull(exception);
                // The default variant passes false as the second reportError argument, unlike the
                // watchlist path, which passes true.
                BaseNFragment.reportError$default(fragment, exception, false, 2, null);
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit handleUpdatedDetail(WarrantDetailFragment fragment, DetailWarrModel detailWarrModel) {
        // A null update throws here rather than reaching bindPrices.
        Intrinsics.checkNotNull(detailWarrModel);
        fragment.bindPrices(detailWarrModel);
        return Unit.INSTANCE;
    }

    private static final Unit handleWatchlistState(WarrantDetailFragment fragment, Resource resource) {
        // Runs for every watchlist state, so the dialog opened and the item disabled by
        // toggleFavourite are always released, including on failure.
        fragment.getProgressDialog().dismiss();
        MenuItem findItem = fragment.getBinding().header.toolbarLayout.toolbar.getMenu().findItem(R.id.menu_subsciribe);
        findItem.setEnabled(true);
        if (resource instanceof Resource.Success) {
            // The checked state doubles as the watchlist flag that toggleFavourite reads to choose
            // between add and remove.
            boolean booleanValue = ((Boolean) ((Resource.Success) resource).getData()).booleanValue();
            findItem.setChecked(booleanValue);
            findItem.setIcon(booleanValue ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        } else if (resource instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) resource;
            if (!failure.getHasBeenHandled()) {
                Exception exception = failure.getException();
                Intrinsics.checkNotNull(exception);
                fragment.reportError(exception, true);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Disables the item and shows progress until handleWatchlistState answers, so repeated taps
     * cannot send overlapping requests.
     */
    private final void toggleFavourite() {
        MenuItem findItem = getBinding().header.toolbarLayout.toolbar.getMenu().findItem(R.id.menu_subsciribe);
        getProgressDialog().show();
        findItem.setEnabled(false);
        // A checked item means the product is already on the watchlist, so the tap removes it;
        // unchecked adds it.
        if (findItem.isChecked()) {
            getViewModel().removeFromWatchlist(getCollectionId());
        } else {
            getViewModel().addToWatchlist(getCollectionId());
        }
    }

    private static final int readCollectionIdArg(WarrantDetailFragment fragment) {
        return fragment.requireArguments().getInt("collectionId");
    }

    private final FragmentWarrantsDetailBinding getBinding() {
        return (FragmentWarrantsDetailBinding) this.bindingProperty.getValue(this, detailBindingProperties[0]);
    }

    private final int getCollectionId() {
        return ((Number) this.collectionIdLazy.getValue()).intValue();
    }

    private final SourceType getSourceType() {
        return (SourceType) this.sourceTypeLazy.getValue();
    }

    private final WarrantDetailViewModel getViewModel() {
        return (WarrantDetailViewModel) this.viewModelLazy.getValue();
    }

    private final WarrantModel getWarrant() {
        return (WarrantModel) this.warrantLazy.getValue();
    }

    /**
     * Returns true for the three menu ids it handles and false otherwise, which lets other
     * handlers process unknown items.
     */
    private final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_call) {
            startCall();
            return true;
        }
        if (itemId == R.id.menu_manage_alerts) {
            // A product already in storage opens the alert update screen with its id and WARRANT
            // type, but only while online; offline, the tap is consumed and nothing happens.
            // Otherwise the general alerts screen opens.
            if (getViewModel().isInStorage()) {
                if (getNetworkStateManager().isOnline()) {
                    FragmentKt.findNavController(this).navigate(R.id.action_warrantDetailFragment_to_alertUpdate, UnderlyingAlertsActivity.Companion.createArgs(getCollectionId(), ProductType.WARRANT, null));
                }
            } else {
                FragmentKt.findNavController(this).navigate(R.id.action_warrantDetailFragment_to_alerts);
            }
            return true;
        }
        if (itemId != R.id.menu_subsciribe) {
            return false;
        }
        toggleFavourite();
        return true;
    }

    /**
     * Shows the percent change, or "percent of absolute" formatted with change_of_format when an
     * absolute change exists, coloured by sign.
     */
    private final void showPriceChange(double changePct, Double changeAbs, String currency) {
        Resources resources = getResources();
        String text = PriceFormatter.formatPercent(changePct, resources);
        TextView textView = getBinding().priceInfo.txtPriceChange;
        if (changeAbs != null) {
            String string = getString(R.string.change_of_format, text, PriceFormatter.formatChange(changeAbs, 3, currency, true));
            if (string != null) {
                text = string;
            }
        }
        textView.setText(text);
        int colorRes = R.color.card_gray;
        // The sign is judged after scaling by 100 and rounding to two places, so a value that
        // rounds to exactly zero stays card_gray; for example -0.015 becomes -1.5, below zero,
        // which gives red.
        double rounded = PriceFormatter.roundTo(changePct * 100, 2);
        if (rounded < 0.0d) {
            colorRes = R.color.red;
        } else if (rounded > 0.0d) {
            colorRes = R.color.light_green;
        }
        getBinding().priceInfo.txtPriceChange.setTextColor(ContextCompat.getColor(requireContext(), colorRes));
    }

    /**
     * Shows or hides the range, payout and maturity rows together; 0 is View.VISIBLE and 8 is
     * View.GONE, so hidden rows take no space.
     */
    private final void setBarrierRowsVisible(boolean visible) {
        FragmentWarrantsDetailBinding binding = getBinding();
        TextView capLabel = binding.capLabel;
        capLabel.setVisibility(visible ? 0 : 8);
        TextView cap = binding.cap;
        cap.setVisibility(visible ? 0 : 8);
        TextView floorLabel = binding.floorLabel;
        floorLabel.setVisibility(visible ? 0 : 8);
        TextView floor = binding.floor;
        floor.setVisibility(visible ? 0 : 8);
        TextView daysWithRangeLabel = binding.daysWithRangeLabel;
        daysWithRangeLabel.setVisibility(visible ? 0 : 8);
        TextView daysWithRange = binding.daysWithRange;
        daysWithRange.setVisibility(visible ? 0 : 8);
        TextView maxPayoutLabel = binding.maxPayoutLabel;
        maxPayoutLabel.setVisibility(visible ? 0 : 8);
        TextView maxPayout = binding.maxPayout;
        maxPayout.setVisibility(visible ? 0 : 8);
        TextView dailyPaymentLabel = binding.dailyPaymentLabel;
        dailyPaymentLabel.setVisibility(visible ? 0 : 8);
        TextView dailyPayment = binding.dailyPayment;
        dailyPayment.setVisibility(visible ? 0 : 8);
        TextView tradingDaysToMaturityLabel = binding.tradingDaysToMaturityLabel;
        tradingDaysToMaturityLabel.setVisibility(visible ? 0 : 8);
        TextView tradingDaysToMaturity = binding.tradingDaysToMaturity;
        tradingDaysToMaturity.setVisibility(visible ? 0 : 8);
    }

    /**
     * Toggles the option figures and the put/call badge as one group; bindWarrant always calls
     * this and setBarrierRowsVisible with opposite values.
     */
    private final void setOptionRowsVisible(boolean visible) {
        TextView txtPutCall = getBinding().header.txtPutCall;
        txtPutCall.setVisibility(visible ? 0 : 8);
        FragmentWarrantsDetailBinding binding = getBinding();
        TextView strikeLabel = binding.strikeLabel;
        strikeLabel.setVisibility(visible ? 0 : 8);
        TextView txtStrikeLevel = binding.txtStrikeLevel;
        txtStrikeLevel.setVisibility(visible ? 0 : 8);
        TextView ratioLabel = binding.ratioLabel;
        ratioLabel.setVisibility(visible ? 0 : 8);
        TextView txtRatio = binding.txtRatio;
        txtRatio.setVisibility(visible ? 0 : 8);
        TextView volatilityLabel = binding.volatilityLabel;
        volatilityLabel.setVisibility(visible ? 0 : 8);
        TextView txtImpliedVolatility = binding.txtImpliedVolatility;
        txtImpliedVolatility.setVisibility(visible ? 0 : 8);
        TextView deltaLabel = binding.deltaLabel;
        deltaLabel.setVisibility(visible ? 0 : 8);
        TextView txtDelta = binding.txtDelta;
        txtDelta.setVisibility(visible ? 0 : 8);
        TextView leverageLabel = binding.leverageLabel;
        leverageLabel.setVisibility(visible ? 0 : 8);
        TextView txtLeverage = binding.txtLeverage;
        txtLeverage.setVisibility(visible ? 0 : 8);
        TextView gearingLabel = binding.gearingLabel;
        gearingLabel.setVisibility(visible ? 0 : 8);
        TextView txtGearing = binding.txtGearing;
        txtGearing.setVisibility(visible ? 0 : 8);
    }

    /**
     * Binds the fields that do not change with price updates, then picks the layout by category.
     * Category 2 gets the pdp badge and category 3 the rev_top badge; any other value, or null,
     * hides the badge. Category 3 shows barrier and payout rows, and every other category shows
     * the option rows.
     */
    private final void bindWarrant(DetailWarrModel detailWarrModel) {
        String formattedDate;
        boolean categoryVisible;
        // Shared precision argument: every number formatted in this method uses 2 decimals.
        Integer num = 2;
        getBinding().header.txtTicker.setText(detailWarrModel.getTicker());
        bindPrices(detailWarrModel);
        getBinding().txtValor.setText(detailWarrModel.getValor());
        TextView textView = getBinding().txtExerciseDate;
        Long exerciseDate = detailWarrModel.getExerciseDate();
        // A missing exercise date, or a formatter result of null, leaves the field empty instead
        // of showing null.
        textView.setText((exerciseDate == null || (formattedDate = PriceFormatter.formatDate(exerciseDate, "dd/MM/yyyy")) == null) ? "" : formattedDate);
        getBinding().txtCurrency.setText(detailWarrModel.getPriceCurrency());
        View category = getBinding().header.category;
        Integer category2 = detailWarrModel.getCategory();
        if (category2 != null && category2.intValue() == 2) {
            getBinding().header.category.setText(R.string.pdp);
            categoryVisible = true;
        } else {
            if (category2 != null && category2.intValue() == 3) {
                getBinding().header.category.setText(R.string.rev_top);
                categoryVisible = true;
            } else {
                categoryVisible = false;
            }
        }
        category.setVisibility(categoryVisible ? 0 : 8);
        Integer category3 = detailWarrModel.getCategory();
        String lowerCase = null;
        // Category 3 products show barrier and payout data instead of the option figures.
        if (category3 == null || category3.intValue() != 3) {
            TextView textView2 = getBinding().txtStrikeLevel;
            Double strikeLevel = detailWarrModel.getStrikeLevel();
            textView2.setText(strikeLevel != null ? PriceFormatter.formatNumber(strikeLevel.doubleValue(), num) : null);
            getBinding().txtRatio.setText(detailWarrModel.getRatio());
            setOptionRowsVisible(true);
            setBarrierRowsVisible(false);
            // The strike type is compared lower-cased, so "PUT" and "Put" both select the red put
            // badge.
            String strikeType = detailWarrModel.getStrikeType();
            if (strikeType != null) {
                Locale locale = Locale.getDefault();
                lowerCase = strikeType.toLowerCase(locale);
            }
            if (Intrinsics.areEqual(lowerCase, "put")) {
                getBinding().header.txtPutCall.setBackgroundResource(R.drawable.call_puut_selector_red);
                getBinding().header.txtPutCall.setText(R.string.put);
            } else if (Intrinsics.areEqual(lowerCase, "call")) {
                getBinding().header.txtPutCall.setBackgroundResource(R.drawable.call_puut_selector_green);
                getBinding().header.txtPutCall.setText(R.string.call);
            } else {
                // 4 is View.INVISIBLE, so an unknown strike type hides the badge but keeps its
                // space in the header.
                getBinding().header.txtPutCall.setVisibility(4);
            }
        } else {
            TextView textView3 = getBinding().floor;
            Double barrierLevel = detailWarrModel.getBarrierLevel();
            textView3.setText(barrierLevel != null ? PriceFormatter.formatNumber(barrierLevel.doubleValue(), num) : null);
            TextView textView4 = getBinding().cap;
            Double barrierUpperLevel = detailWarrModel.getBarrierUpperLevel();
            textView4.setText(barrierUpperLevel != null ? PriceFormatter.formatNumber(barrierUpperLevel.doubleValue(), num) : null);
            TextView textView5 = getBinding().maxPayout;
            Double paymentCapLevel = detailWarrModel.getPaymentCapLevel();
            textView5.setText(paymentCapLevel != null ? PriceFormatter.formatNumber(paymentCapLevel.doubleValue(), num) : null);
            TextView textView6 = getBinding().dailyPayment;
            Double paymentAmount = detailWarrModel.getPaymentAmount();
            textView6.setText(paymentAmount != null ? PriceFormatter.formatNumber(paymentAmount.doubleValue(), num) : null);
            setOptionRowsVisible(false);
            setBarrierRowsVisible(true);
        }
        // Category 2 keeps the option rows but relabels strike as strike-or-barrier and hides
        // implied volatility; this runs after setOptionRowsVisible(true), so it overrides that
        // call.
        Integer category4 = detailWarrModel.getCategory();
        if (category4 != null && category4.intValue() == 2) {
            getBinding().strikeLabel.setText(R.string.strike_or_barrier_value);
            TextView volatilityLabel = getBinding().volatilityLabel;
            volatilityLabel.setVisibility(8);
            TextView txtImpliedVolatility = getBinding().txtImpliedVolatility;
            txtImpliedVolatility.setVisibility(8);
        }
        getBinding().header.txtParentName.setText(detailWarrModel.getParentName());
    }

    /**
     * Binds the values that price updates change. It runs from bindWarrant and alone for each
     * updated detail, so it must not rely on bindWarrant having set row visibility. For category 3
     * it fills only the range and maturity counts and returns early; otherwise it fills
     * volatility, delta, leverage and gearing.
     */
    private final void bindPrices(DetailWarrModel detailWarrModel) {
        boolean dateVisible;
        String formatVolatility;
        FragmentWarrantsDetailBinding binding = getBinding();
        Integer num = 2;
        binding.priceInfo.txtBid.setText(PriceFormatter.formatCurrency(detailWarrModel.getPriceBid(), num, detailWarrModel.getPriceCurrency()));
        binding.priceInfo.txtAsk.setText(PriceFormatter.formatCurrency(detailWarrModel.getPriceAsk(), num, detailWarrModel.getPriceCurrency()));
        showPriceChange(detailWarrModel.getPriceChangePct(), detailWarrModel.getPriceChangeAbs(), detailWarrModel.getPriceCurrency());
        TextView txtVolumeValueInfo = binding.priceInfo.txtVolumeValueInfo;
        PriceFormatter.setVolumeText(txtVolumeValueInfo, detailWarrModel.getPriceBidVolume());
        TextView txtVolumeRightValue = binding.priceInfo.txtVolumeRightValue;
        PriceFormatter.setVolumeText(txtVolumeRightValue, detailWarrModel.getPriceAskVolume());
        Double lastTraded = detailWarrModel.getLastTraded();
        binding.priceInfo.txtLastTraded.setText(lastTraded != null ? PriceFormatter.formatCurrency(lastTraded.doubleValue(), num, detailWarrModel.getPriceCurrency()) : null);
        View txtDate = binding.priceInfo.txtDate;
        // The price timestamp row is shown only when DateTimeHelper allows trading for this ticker
        // and time; otherwise it is gone.
        boolean isTradingAllowed = DateTimeHelper.INSTANCE.isTradingAllowed(detailWarrModel.getTicker(), detailWarrModel.getPriceDateTime());
        if (isTradingAllowed) {
            TextView textView = binding.priceInfo.txtDate;
            Long priceDateTime = detailWarrModel.getPriceDateTime();
            String formatDate = priceDateTime != null ? PriceFormatter.formatDate(priceDateTime, "dd/MM/yyyy, HH:mm") : null;
            if (formatDate == null) {
                formatDate = "";
            }
            textView.setText(formatDate);
            dateVisible = true;
        } else {
            dateVisible = false;
        }
        txtDate.setVisibility(dateVisible ? 0 : 8);
        // The label switches to last_traded_x in extended hours and to closing_price otherwise.
        binding.txtPriceLabel.setText(getString(detailWarrModel.getExtendedHours() ? R.string.last_traded_x : R.string.closing_price));
        Double priceSettled = detailWarrModel.getPriceSettled();
        binding.txtSettledPrice.setText(priceSettled != null ? PriceFormatter.formatNumber(priceSettled.doubleValue(), num) : null);
        TextView textView2 = binding.txtTradedVolume;
        Integer tradedVolume = detailWarrModel.getTradedVolume();
        textView2.setText(tradedVolume != null ? tradedVolume.toString() : "");
        boolean showsOptionData = false;
        Integer category = detailWarrModel.getCategory();
        // Same category-3 test as bindWarrant, so the values filled here match the rows it made
        // visible.
        if (category == null || category.intValue() != 3) {
            showsOptionData = true;
        }
        if (!showsOptionData) {
            TextView textView3 = binding.daysWithRange;
            Integer eventsInRange = detailWarrModel.getEventsInRange();
            textView3.setText(eventsInRange != null ? eventsInRange.toString() : null);
            TextView textView4 = binding.tradingDaysToMaturity;
            Integer tradingDaysToMaturity = detailWarrModel.getTradingDaysToMaturity();
            textView4.setText(tradingDaysToMaturity != null ? tradingDaysToMaturity.toString() : null);
            return;
        }
        TextView textView5 = binding.txtImpliedVolatility;
        Double impliedVolatility = detailWarrModel.getImpliedVolatility();
        if (impliedVolatility != null) {
            double doubleValue = impliedVolatility.doubleValue();
            Resources resources = getResources();
            formatVolatility = PriceFormatter.formatVolatility(doubleValue, resources, false);
        } else {
            formatVolatility = null;
        }
        textView5.setText(formatVolatility);
        TextView textView6 = binding.txtDelta;
        Double delta = detailWarrModel.getDelta();
        textView6.setText(delta != null ? PriceFormatter.formatNumber(delta.doubleValue(), num) : null);
        TextView textView7 = binding.txtLeverage;
        Double leverage = detailWarrModel.getLeverage();
        textView7.setText(leverage != null ? PriceFormatter.formatNumber(leverage.doubleValue(), num) : null);
        TextView textView8 = binding.txtGearing;
        Double gearing = detailWarrModel.getGearing();
        textView8.setText(gearing != null ? PriceFormatter.formatNumber(gearing.doubleValue(), num) : null);
    }

    /**
     * Missing arguments, a missing key or a value of another type all fall back to NON_SPECIFIED,
     * so the getter never returns null.
     */
    private static final SourceType readSourceTypeArg(WarrantDetailFragment fragment) {
        Bundle arguments = fragment.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("sourceTypeId") : null;
        SourceType sourceType = serializable instanceof SourceType ? (SourceType) serializable : null;
        return sourceType == null ? SourceType.NON_SPECIFIED : sourceType;
    }

    /**
     * Returns the Serializable under the collectionId key only when it is a WarrantModel; any
     * other value, or no arguments, gives null.
     */
    private static final WarrantModel readWarrantArg(WarrantDetailFragment fragment) {
        Bundle arguments = fragment.getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("collectionId") : null;
        if (serializable instanceof WarrantModel) {
            return (WarrantModel) serializable;
        }
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the argument model into the saved state only when one was found.
        if (getWarrant() != null) {
            outState.putSerializable("collectionId", getWarrant());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Toolbar toolbar = getBinding().header.toolbarLayout.toolbar;
        PhoneDialer.setupToolbar(this, toolbar);
        // The menu must be inflated before the click listener and the observers run, because
        // handleWatchlistState and toggleFavourite look up menu_subsciribe in it.
        getBinding().header.toolbarLayout.toolbar.inflateMenu(R.menu.menu_searching);
        getBinding().header.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
        // Observation starts last, so the binding and menu exist before any LiveData value reaches
        // the handlers.
        observeViewModel();
    }

    // Only falls back to the offline screen while no product data has been shown yet.
    @Override
    protected void showOfflineFragment() {
        // An empty ticker means bindWarrant has not run yet; once a ticker is shown, going offline
        // keeps the last data on screen.
        CharSequence text = getBinding().header.txtTicker.getText();
        if (text.length() == 0) {
            super.showOfflineFragment();
        }
    }
}
