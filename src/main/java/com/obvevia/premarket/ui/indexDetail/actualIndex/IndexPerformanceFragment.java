/*
 * Shows one market index's performance: a header with last traded price, change and date, the open
 * price, a high/low line, and a line chart with range tabs. The collection id is read lazily from
 * the arguments that newInstance sets, and StockChartViewModel is scoped to the fragment through
 * the provider objects built in the constructor. onCreate picks the tab position, onViewCreated
 * builds the tabs and listeners, and observeData then hands the id and range to the view model. It
 * observes three streams: the index feeds showIndex, live updates append chart points, and chart
 * results reset the plotted series. Choosing a tab goes back through the view model, and the
 * open-chart button navigates to the chart screen.
 */
package com.obvevia.premarket.ui.indexDetail.actualIndex;

import chart.ChartInterval;

import kotlin.collections.CollectionsKt;

import chart2.StockChartViewModel;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import com.obvevia.premarket.databinding.FragmentIndexPerformanceBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import formatting.PriceFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;
import com.obvevia.premarket.models.ChartData;
import com.obvevia.premarket.models.Data;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.chart.ChartActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavController;

import kotlin.reflect.KProperty;


import app.util.DateTimeHelper;
import app.util.ResourceUtilsKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

public final class IndexPerformanceFragment extends Hilt_IndexPerformanceFragment {
    /**
     * Argument key for the index's collection id, read through collectionIdLazy with
     * requireArguments.
     */
    public static final String ARG_COLLECTION_ID = "collectionId";
    /**
     * Key used only in the saved-state bundle, never in the arguments.
     */
    public static final String ARG_TAB_INDEX = "tab";
    /**
     * The single property reference handed to the binding delegate's getValue; getBinding reads
     * index 0.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(IndexPerformanceFragment.class, "indexPerformanceBinding", "getIndexPerformanceBinding()Lcom/obvevia/premarket/databinding/FragmentIndexPerformanceBinding;", 0))};
    public static final Companion Companion = new Companion(null);
    /**
     * The binding comes from requireView through IndexPerformanceFragment$BindingFactory, so
     * getBinding works only while the fragment's view exists.
     */
    private final ViewBindingProperty bindingDelegate;
    /**
     * Resolved on the first getCollectionId and cached afterwards; requireArguments throws if the
     * fragment has no arguments.
     */
    private final Lazy collectionIdLazy;
    /**
     * Position in tabs of the selected range. It is set in onCreate, updated by the tab listener
     * and saved in onSaveInstanceState.
     */
    private int tabIndex;
    /**
     * The list order fixes the tab positions: 0 intraday, 1 three months, 2 six months, 3 year.
     * The whole list is also passed to the chart screen.
     */
    private final ArrayList<ChartInterval> tabs;
    /**
     * Creates StockChartViewModel on the first getViewModel call, not at construction.
     */
    private final Lazy viewModelLazy;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Only the collection id is put in the bundle. The tab position comes from saved state or
         * storage in onCreate.
         */
        public final IndexPerformanceFragment newInstance(int collectionId) {
            IndexPerformanceFragment indexPerformanceFragment = new IndexPerformanceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(IndexPerformanceFragment.ARG_COLLECTION_ID, collectionId);
            indexPerformanceFragment.setArguments(bundle);
            return indexPerformanceFragment;
        }

        private Companion() {
        }
    }

    public IndexPerformanceFragment() {
        // Passes the screen's layout id to the base class.
        super(R.layout.fragment_index_performance);
        final IndexPerformanceFragment indexPerformanceFragment = this;
        this.collectionIdLazy = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                return IndexPerformanceFragment.collectionIdLazy$lambda$0(indexPerformanceFragment);
            }
        });
        // The fragment itself is the view-model owner, so the model lives in this fragment's
        // store, not the activity's.
        IndexPerformanceFragment$FragmentProvider ownerProducer = new IndexPerformanceFragment$FragmentProvider(indexPerformanceFragment);
        // One unsynchronized owner lazy is shared by the store, extras and factory providers
        // below, so all three resolve the same owner, once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexPerformanceFragment$StoreOwnerProvider(ownerProducer));
        // A null extras producer makes the extras fall back to the owner's defaults. The factory
        // comes from the fragment's default, which the Hilt base class wraps.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(indexPerformanceFragment, Reflection.getOrCreateKotlinClass(StockChartViewModel.class), new IndexPerformanceFragment$StoreProvider(ownerLazy), new IndexPerformanceFragment$ExtrasProvider(null, ownerLazy), new IndexPerformanceFragment$FactoryProvider(indexPerformanceFragment, ownerLazy));
        this.tabs = CollectionsKt.arrayListOf(ChartInterval.INTRADAY, ChartInterval.THREE_MONTH, ChartInterval.SIX_MONTH, ChartInterval.YEAR);
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new IndexPerformanceFragment$BindingFactory(), UtilsKt.emptyVbCallback());
    }

    private static final int collectionIdLazy$lambda$0(IndexPerformanceFragment indexPerformanceFragment) {
        // Bundle.getInt gives 0 when the key is missing, so a fragment not built through
        // newInstance reads collection id 0.
        return indexPerformanceFragment.requireArguments().getInt(ARG_COLLECTION_ID);
    }

    private final FragmentIndexPerformanceBinding getBinding() {
        return (FragmentIndexPerformanceBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final int getCollectionId() {
        // Unboxes the cached lazy value.
        return ((Number) this.collectionIdLazy.getValue()).intValue();
    }

    private final StockChartViewModel getViewModel() {
        return (StockChartViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Handles index results. Success shows the model. Failure still shows any data it carries,
     * then reports the exception unless the failure is marked handled. Any other Resource type
     * changes nothing. Example: a Failure with a cached model and hasBeenHandled false refreshes
     * the header from that model, then shows the error.
     */
    private static final void observeData$lambda$1(IndexPerformanceFragment indexPerformanceFragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            indexPerformanceFragment.showIndex((IndexModel) ((Resource.Success) resource).getData());
            return;
        }
        if (resource instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) resource;
            IndexModel indexModel = (IndexModel) failure.getData();
            if (indexModel != null) {
                indexPerformanceFragment.showIndex(indexModel);
            }
            if (failure.getHasBeenHandled()) {
                return;
            }
            Exception exception = failure.getException();
            // An unhandled Failure must carry an exception; otherwise checkNotNull throws
            // NullPointerException.
            Intrinsics.checkNotNull(exception);
            BaseNFragment.showError$default(indexPerformanceFragment, exception, false, 2, null);
        }
    }

    /**
     * A live update is plotted only when both the last traded price and its time are present;
     * partial updates are dropped.
     */
    private static final Unit observeData$lambda$2(IndexPerformanceFragment indexPerformanceFragment, ProductUpdateModel productUpdateModel) {
        if (productUpdateModel.getLastTraded() != null && productUpdateModel.getPriceDateTime() != null) {
            indexPerformanceFragment.getBinding().summaryInclude.chart.appendEntry(productUpdateModel.getLastTraded(), productUpdateModel.getPriceDateTime());
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles chart results, each a Pair of ChartData and the ChartInterval it was loaded for.
     * Success clears the chart before setting entries, while Failure sets any carried data without
     * clearing first. A null point list becomes an empty list, so the chart gets no points rather
     * than a null.
     */
    private static final void observeData$lambda$3(IndexPerformanceFragment indexPerformanceFragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            indexPerformanceFragment.getBinding().summaryInclude.chart.clear();
            Object data = ((Resource.Success) resource).getData();
            ChartData chartData = (ChartData) ((Pair) data).component1();
            ChartInterval interval = (ChartInterval) ((Pair) data).component2();
            PerformanceLineChart performanceLineChart = indexPerformanceFragment.getBinding().summaryInclude.chart;
            List<Data> data2 = chartData.getData();
            if (data2 == null) {
                data2 = CollectionsKt.emptyList();
            }
            performanceLineChart.setEntries(data2, interval, chartData.getXAxisInterval());
            return;
        }
        if (resource instanceof Resource.Failure) {
            Resource.Failure failure = (Resource.Failure) resource;
            Pair chartResult = (Pair) failure.getData();
            if (chartResult != null) {
                ChartData chartData2 = (ChartData) chartResult.component1();
                ChartInterval interval2 = (ChartInterval) chartResult.component2();
                PerformanceLineChart performanceLineChart2 = indexPerformanceFragment.getBinding().summaryInclude.chart;
                List<Data> data3 = chartData2.getData();
                if (data3 == null) {
                    data3 = CollectionsKt.emptyList();
                }
                performanceLineChart2.setEntries(data3, interval2, chartData2.getXAxisInterval());
            }
            if (failure.getHasBeenHandled()) {
                return;
            }
            Exception exception = failure.getException();
            Intrinsics.checkNotNull(exception);
            BaseNFragment.showError$default(indexPerformanceFragment, exception, false, 2, null);
        }
    }

    private static final void openChart(IndexPerformanceFragment indexPerformanceFragment, View view) {
        // Does nothing until an index has loaded, since getResourceData yields null before then.
        IndexModel indexModel = (IndexModel) ResourceUtilsKt.getResourceData(indexPerformanceFragment.getViewModel().getIndexSource());
        if (indexModel != null) {
            NavController navController = FragmentKt.findNavController(indexPerformanceFragment);
            ChartActivity.Companion companion = ChartActivity.Companion;
            int collectionId = indexPerformanceFragment.getCollectionId();
            String ticker = indexModel.getTicker();
            // A loaded index must have a ticker; otherwise checkNotNull throws.
            Intrinsics.checkNotNull(ticker);
            ArrayList<ChartInterval> arrayList = indexPerformanceFragment.tabs;
            // Takes the range of the currently selected tab, so the chart screen opens on the same
            // interval.
            Object obj = arrayList.get(indexPerformanceFragment.getBinding().summaryInclude.tabLayout.getSelectedTabPosition());
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            navController.navigate(R.id.action_stockDetail_to_chart, ChartActivity.Companion.createArgs$default(companion, collectionId, ticker, arrayList, (ChartInterval) obj, 0, 16, null));
        }
    }

    /**
     * Must run after the view exists. Observers are tied to the view lifecycle, so they stop when
     * the view is destroyed and are added again on the next onViewCreated, when LiveData
     * redelivers its latest value. The id and the starting range are set on the view model before
     * observing.
     */
    private final void observeData() {
        getViewModel().setSelectedIndex(getCollectionId());
        StockChartViewModel viewModel = getViewModel();
        ArrayList<ChartInterval> arrayList = this.tabs;
        // tabIndex is 0 to 3 here: onCreate takes the stored chart range, one of the tabs.
        Object obj = arrayList.get(this.tabIndex);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // false is passed for the starting range; the tab listener passes true for ranges the user
        // picks.
        viewModel.setChartInterval((ChartInterval) obj, false);
        getViewModel().getIndexSource().observe(getViewLifecycleOwner(), new IndexPerformanceFragment$FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                IndexPerformanceFragment.observeData$lambda$1(IndexPerformanceFragment.this, (Resource) obj2);
                return Unit.INSTANCE;
            }
        }));
        getViewModel().getProductUpdates().observe(getViewLifecycleOwner(), new IndexPerformanceFragment$FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                return IndexPerformanceFragment.observeData$lambda$2(IndexPerformanceFragment.this, (ProductUpdateModel) obj2);
            }
        }));
        getViewModel().getChartData().observe(getViewLifecycleOwner(), new IndexPerformanceFragment$FunctionObserver(new Function1() {
            @Override
            public final Object invoke(Object obj2) {
                IndexPerformanceFragment.observeData$lambda$3(IndexPerformanceFragment.this, (Resource) obj2);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Fills the header, subtitle and footer from one model, and missing values become empty text.
     * A null last traded or open price clears its view, and a null high or low leaves that slot of
     * the high_low format empty. Example: high null and low present gives the format an empty
     * string first and the formatted low second.
     */
    private final void showIndex(IndexModel indexModel) {
        showPriceChange(indexModel.getPriceChangePct());
        TextView textView = getBinding().headerInclude.lastTradedText;
        Double lastTraded = indexModel.getLastTraded();
        String str = null;
        textView.setText(lastTraded != null ? PriceFormatter.formatPrice(lastTraded.doubleValue(), (Integer) 2) : null);
        View txtDate = getBinding().headerInclude.txtDate;
        Intrinsics.checkNotNullExpressionValue(txtDate, "txtDate");
        // The date is shown only when DateTimeHelper reports trading allowed for this ticker and
        // date.
        boolean showDate = DateTimeHelper.INSTANCE.isTradingAllowed(indexModel.getTicker(), indexModel.getDate());
        String lowText = "";
        // The date text is only updated when it is going to be shown.
        if (showDate) {
            TextView textView2 = getBinding().headerInclude.txtDate;
            Long date = indexModel.getDate();
            String dateText;
            // A null date or a null formatted result falls back to empty text.
            if (date == null || (dateText = PriceFormatter.formatDate(date, "dd/MM/yyyy, HH:mm")) == null) {
                dateText = "";
            }
            textView2.setText(dateText);
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden date takes no space.
        txtDate.setVisibility(showDate ? 0 : 8);
        TextView textView3 = getBinding().subtitleText;
        Double priceOpen = indexModel.getPriceOpen();
        textView3.setText(priceOpen != null ? PriceFormatter.formatPrice(priceOpen.doubleValue(), (Integer) 2) : str);
        TextView textView4 = getBinding().footerText;
        String string = getString(R.string.high_low);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Double maxLastTraded = indexModel.getMaxLastTraded();
        String highText;
        if (maxLastTraded == null || (highText = PriceFormatter.formatPrice(maxLastTraded, (Integer) 2)) == null) {
            highText = "";
        }
        Double minLastTraded = indexModel.getMinLastTraded();
        if (minLastTraded != null) {
            String formattedLow = PriceFormatter.formatPrice(minLastTraded, (Integer) 2);
            if (formattedLow != null) {
                lowText = formattedLow;
            }
        }
        textView4.setText(String.format(string, highText, lowText));
    }

    /**
     * The text comes from formatChange on the raw value. The color is picked from
     * PriceFormatter.round of the value times 100 with 2: below zero uses the bear color, above
     * zero the bull color, and exactly zero the neutral one.
     */
    private final void showPriceChange(double priceChange) {
        TextView priceChangeText = getBinding().headerInclude.priceChangeText;
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        priceChangeText.setText(PriceFormatter.formatChange(priceChange, resources));
        double roundedChange = PriceFormatter.round(priceChange * 100, 2);
        getBinding().headerInclude.priceChangeText.setTextColor(ContextCompat.getColor(requireContext(), roundedChange < 0.0d ? R.color.primary_bear : roundedChange > 0.0d ? R.color.primary_bull : R.color.semantic_neutral));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Restored by onCreate, so the selected interval survives recreation.
        outState.putInt(ARG_TAB_INDEX, this.tabIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Adds one tab per range in list order, selecting only the one at tabIndex.
        Iterator<ChartInterval> it = this.tabs.iterator();
        int i = 0;
        while (it.hasNext()) {
            int i2 = i + 1;
            ChartInterval next = it.next();
            TabLayout tabLayout = getBinding().summaryInclude.tabLayout;
            tabLayout.addTab(getBinding().summaryInclude.tabLayout.newTab().setText(next.getLabelRes()), this.tabIndex == i);
            i = i2;
        }
        // The listener is attached after the tabs are added, so the selection made while adding
        // them does not reach onTabSelected. The starting range reaches the view model from
        // observeData instead.
        getBinding().summaryInclude.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkNotNullParameter(tab, "tab");
                // Keeps tabIndex in step with the chosen position so onSaveInstanceState saves it.
                IndexPerformanceFragment.this.tabIndex = tab.getPosition();
                StockChartViewModel viewModel = IndexPerformanceFragment.this.getViewModel();
                ArrayList arrayList = IndexPerformanceFragment.this.tabs;
                Object obj = arrayList.get(tab.getPosition());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                viewModel.setChartInterval((ChartInterval) obj, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        getBinding().summaryInclude.openChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                IndexPerformanceFragment.onViewCreated$lambda$4(IndexPerformanceFragment.this, view2);
            }
        });
        // Called last, once the tabs and listeners are in place.
        observeData();
    }

    private static final void onViewCreated$lambda$4(IndexPerformanceFragment indexPerformanceFragment, View view) {
        openChart(indexPerformanceFragment, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // tabIndex must be set here, since onCreate runs before onViewCreated builds the tabs and
        // observeData reads it.
        super.onCreate(savedInstanceState);
        // Saved state wins. Otherwise the position of the stored chart range (Settings), whose
        // choices are this screen's tabs.
        this.tabIndex = savedInstanceState != null ? savedInstanceState.getInt(ARG_TAB_INDEX) : this.tabs.indexOf(getStorage().getChartRange());
    }
}
