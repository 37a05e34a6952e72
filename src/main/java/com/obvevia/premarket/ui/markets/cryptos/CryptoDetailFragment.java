/*
 * Shows one crypto product. The bundle arguments give a product id, an optional preloaded model
 * and a source type, and each is read lazily on first use. onViewCreated sets up the toolbar menu
 * and the interval tabs, then bindInitialData binds any argument model, asks
 * ProductDetailViewModel to open the product and observes four LiveData streams on the view
 * lifecycle. Detail, chart, live price and watchlist results come back through the handler
 * methods, which update the binding, show or dismiss the progress dialog and report each unhandled
 * failure once. The precision and watchListStateKnown fields are set by bindModel and read by
 * navigation and by the offline check.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import chart.ChartInterval;

import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.databinding.FragmentCryptoDetailBinding;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;
import com.obvevia.premarket.models.ChartData;
import com.obvevia.premarket.models.Data;
import com.obvevia.premarket.models.ProductType;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.models.serverModels.ProductUpdateModel;
import com.obvevia.premarket.ui.alerts.UnderlyingAlertsActivity;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.chart.ChartActivity;

import app.util.CryptoCurrency;
import app.util.ResourceUtilsKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import extensions.PhoneDialer;
import extensions.PriceFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.realtime.OfflineHost;

import analytics.SourceType;

import kotlin.text.StringsKt;

import app.crypto.viewmodel.ProductDetailViewModel;

public final class CryptoDetailFragment extends Hilt_CryptoDetailFragment implements OfflineHost {
   /**
    * Property key passed to the binding delegate in getBinding; its single entry describes the
    * cryptoDetailsBinding property.
    */
   static final KProperty[] bindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CryptoDetailFragment.class, "cryptoDetailsBinding",
         "getCryptoDetailsBinding()Lcom/obvevia/premarket/databinding/FragmentCryptoDetailBinding;", 0))};
   /**
    * Shared Args instance; its createArgs builds the bundle whose keys the three lazies read back.
    */
   public static final CryptoDetailFragment.Args ARGS = new CryptoDetailFragment.Args(null);
   /**
    * Delegate built in the constructor with BindingFactory, which binds the fragment's current
    * view, so getBinding needs the view to exist.
    */
   private final ViewBindingProperty binding;
   /**
    * Tab positions index this list directly: position 0 is INTRADAY and position 3 is SIX_MONTH.
    */
   private final ArrayList chartTabs;
   /**
    * Set by bindModel when the model carries a watchlist flag; while it is true,
    * showOfflineFragment does nothing.
    */
   private boolean watchListStateKnown;
   private final Lazy modelLazy;
   private final Lazy productIdLazy;
   /**
    * Number of price decimals, starting at 4. onCreate takes it from the argument model and
    * bindModel from each loaded model. Alerts and chart navigation read it when clicked.
    */
   private int precision;
   private final Lazy sourceTypeLazy;
   private final Lazy viewModel;

   public CryptoDetailFragment() {
      super(2131492927);
      CryptoDetailFragment fragment = this;
      this.precision = 4;
      // Arguments are read on first access rather than here, since a fragment's arguments are
      // normally attached after it is constructed.
      this.modelLazy = LazyKt.lazy(() -> modelLazy$lambda$0(fragment));
      this.productIdLazy = LazyKt.lazy(() -> productIdLazy$lambda$1(fragment));
      this.sourceTypeLazy = LazyKt.lazy(() -> sourceTypeLazy$lambda$2(fragment));
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // This owner lazy resolves to this fragment. The store, extras and factory providers share
      // it, so all three see the same owner; NONE skips locking.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
      // The view model is created on the first getViewModel call. No explicit extras are given, so
      // the owner's default extras apply.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(ProductDetailViewModel.class),
         new ViewModelStoreProvider(ownerLazy),
         new CreationExtrasProvider(null, ownerLazy),
         new FactoryProvider(this, ownerLazy)
      );
      this.chartTabs = CollectionsKt.arrayListOf(new ChartInterval[]{ChartInterval.INTRADAY, ChartInterval.ONE_MONTH, ChartInterval.THREE_MONTH, ChartInterval.SIX_MONTH});
      Function1 onViewDestroyed = UtilsKt.emptyVbCallback();
      this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), onViewDestroyed);
   }

   /**
    * Dismisses the dialog for every state, including Loading, which does nothing else. Success
    * clears the chart and draws the new entries. Failure draws any data it carries without
    * clearing first, and reports its exception only if not yet handled, so a failure delivered
    * again is not reported twice.
    */
   private static final Unit handleChartResult$lambda$14$lambda$11(CryptoDetailFragment fragment, Resource resource) {
      fragment.getProgressDialog().dismiss();
      if (resource instanceof Resource.Success) {
         fragment.getBinding().third.chart.clear();
         Pair result = (Pair)((Resource.Success)resource).getData();
         ChartData chartData = (ChartData)result.component1();
         ChartInterval interval = (ChartInterval)result.component2();
         PerformanceLineChart chart = fragment.getBinding().third.chart;
         List<Data> entries = chartData.getData();
         // A null entry list becomes an empty list, so the chart still gets the interval and the
         // x-axis interval.
         chart.setEntries(entries == null ? CollectionsKt.emptyList() : entries, interval, chartData.getXAxisInterval());
      } else if (resource instanceof Resource.Failure) {
         Resource.Failure failure = (Resource.Failure)resource;
         Pair result = (Pair)failure.getData();
         if (result != null) {
            ChartData chartData = (ChartData)result.component1();
            ChartInterval interval = (ChartInterval)result.component2();
            PerformanceLineChart chart = fragment.getBinding().third.chart;
            List<Data> entries = chartData.getData();
            chart.setEntries(entries == null ? CollectionsKt.emptyList() : entries, interval, chartData.getXAxisInterval());
         }

         if (!failure.getHasBeenHandled()) {
            Exception exception = failure.getException();
            Intrinsics.checkNotNull(exception);
            BaseNFragment.reportError$default(fragment, exception, false, 2, null);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Ends a toggle started by toggleFavorite, so the menu item is re-enabled for every state. On
    * Success the checked flag and icon follow the boolean result. On Failure the checked flag is
    * left as it was, so the next tap asks for the same change. An unhandled error is reported with
    * true as the second argument, while the other handlers keep its default.
    */
   private static final Unit handleFavoriteResult$lambda$23$lambda$17(CryptoDetailFragment fragment, Resource resource) {
      fragment.getProgressDialog().dismiss();
      MenuItem item = fragment.getBinding().second.toolbar.getMenu().findItem(2131296329);
      item.setEnabled(true);
      if (resource instanceof Resource.Success) {
         boolean inWatchlist = (Boolean)((Resource.Success)resource).getData();
         item.setChecked(inWatchlist);
         item.setIcon(inWatchlist ? 2131165439 : 2131165438);
      } else if (resource instanceof Resource.Failure) {
         Resource.Failure failure = (Resource.Failure)resource;
         if (!failure.getHasBeenHandled()) {
            Exception exception = failure.getException();
            Intrinsics.checkNotNull(exception);
            fragment.reportError(exception, true);
         }
      }

      return Unit.INSTANCE;
   }

   /**
    * Loading shows the progress dialog, and both Success and Failure dismiss it. A Failure that
    * carries cached data binds it before reporting, so the screen keeps the last known values. Any
    * other Resource subtype throws NoWhenBranchMatchedException.
    */
   private static final Unit handleDetailResult$lambda$29$lambda$26(CryptoDetailFragment fragment, Resource resource) {
      if (resource instanceof Resource.Success) {
         fragment.getProgressDialog().dismiss();
         fragment.bindModel((CryptoModel)((Resource.Success)resource).getData());
      } else if (resource instanceof Resource.Failure) {
         fragment.getProgressDialog().dismiss();
         Resource.Failure failure = (Resource.Failure)resource;
         CryptoModel model = (CryptoModel)failure.getData();
         if (model != null) {
            fragment.bindModel(model);
         }

         if (!failure.getHasBeenHandled()) {
            Exception exception = failure.getException();
            Intrinsics.checkNotNull(exception);
            BaseNFragment.reportError$default(fragment, exception, false, 2, null);
         }
      } else {
         if (!(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
         }

         fragment.getProgressDialog().show();
      }

      return Unit.INSTANCE;
   }

   /**
    * A chart point is appended only when the update carries both a price and a timestamp; partial
    * updates are dropped.
    */
   private static final Unit updateLastTraded$lambda$33(CryptoDetailFragment fragment, ProductUpdateModel update) {
      if (update.getLastTraded() != null && update.getPriceDateTime() != null) {
         fragment.getBinding().third.chart.appendEntry(update.getLastTraded(), update.getPriceDateTime());
      }

      return Unit.INSTANCE;
   }

   /**
    * The item's checked flag serves as the current watchlist state: unchecked adds the product and
    * checked removes it. The item stays disabled and the dialog stays up until
    * handleFavoriteResult re-enables it, which stops a second tap from sending another request
    * meanwhile.
    */
   private final void toggleFavorite() {
      MenuItem item = this.getBinding().second.toolbar.getMenu().findItem(2131296329);
      this.getProgressDialog().show();
      item.setEnabled(false);
      if (!item.isChecked()) {
         this.getViewModel().addToWatchlist(this.getProductId());
      } else {
         this.getViewModel().removeFromWatchlist(this.getProductId());
      }
   }

   private final FragmentCryptoDetailBinding getBinding() {
      return (FragmentCryptoDetailBinding)this.binding.getValue(this, bindingProperties[0]);
   }

   /**
    * Null when the arguments hold no model; the lazy caches that null as well.
    */
   private final CryptoModel getModel() {
      return (CryptoModel)this.modelLazy.getValue();
   }

   /**
    * Throws if the fragment has no arguments, because the lazy uses requireArguments; a missing
    * key yields 0.
    */
   private final int getProductId() {
      return ((Number)this.productIdLazy.getValue()).intValue();
   }

   private final SourceType getSourceType() {
      return (SourceType)this.sourceTypeLazy.getValue();
   }

   private final ProductDetailViewModel getViewModel() {
      return (ProductDetailViewModel)this.viewModel.getValue();
   }

   private static final CryptoModel modelLazy$lambda$0(CryptoDetailFragment fragment) {
      Bundle arguments = fragment.getArguments();
      if (arguments != null) {
         return (CryptoModel)arguments.getParcelable("model");
      }

      return null;
   }

   private static final int productIdLazy$lambda$1(CryptoDetailFragment fragment) {
      return fragment.requireArguments().getInt("productId");
   }

   /**
    * Returns true for the three handled ids, so the toolbar treats them as consumed, and false for
    * any other id. For the third id: with stored data and a connection it opens the alerts
    * destination with the product id, CRYPTO and the current precision. With stored data but no
    * connection nothing happens. Without stored data it navigates to a different fixed
    * destination.
    */
   private static final boolean onMenuItemClick$lambda$4(CryptoDetailFragment fragment, MenuItem item) {
      switch (item.getItemId()) {
         case 2131296329:
            fragment.toggleFavorite();
            return true;
         case 2131296395:
            fragment.startCall();
            return true;
         case 2131296924:
            if (fragment.getViewModel().hasStoredData()) {
               if (fragment.getNetworkState().isConnected()) {
                  NavController navController = FragmentKt.findNavController(fragment);
                  UnderlyingAlertsActivity.Companion companion = UnderlyingAlertsActivity.Companion;
                  navController.navigate(2131296923, companion.createArgs(fragment.getProductId(), ProductType.CRYPTO, fragment.precision));
               }
            } else {
               FragmentKt.findNavController(fragment).navigate(2131296691);
            }

            return true;
         default:
            return false;
      }
   }

   /**
    * Opens the chart screen only once the detail LiveData holds a model. It passes all four
    * intervals plus the one at the selected tab position, so position 2 sends THREE_MONTH.
    */
   private static final void onChartButtonClick(CryptoDetailFragment fragment, View view) {
      CryptoModel model = (CryptoModel)ResourceUtilsKt.getResourceData(fragment.getViewModel().getCryptoModelLiveData());
      if (model != null) {
         NavController navController = FragmentKt.findNavController(fragment);
         ChartActivity.Companion companion = ChartActivity.Companion;
         int productId = fragment.getProductId();
         String title = model.getTitle();
         ArrayList tabs = fragment.chartTabs;
         Object interval = tabs.get(fragment.getBinding().third.tabs.getSelectedTabPosition());
         Intrinsics.checkNotNullExpressionValue(interval, "get(...)");
         navController.navigate(2131296414, companion.createArgs(productId, title, tabs, (ChartInterval)interval, fragment.precision));
      }
   }

   /**
    * Missing arguments, a missing key or a value of another type all fall back to NON_SPECIFIED,
    * so the result is never null.
    */
   private static final SourceType sourceTypeLazy$lambda$2(CryptoDetailFragment fragment) {
      Bundle arguments = fragment.getArguments();
      SourceType sourceType = null;
      Serializable serializable;
      if (arguments != null) {
         serializable = arguments.getSerializable("sourceTypeId");
      } else {
         serializable = null;
      }

      if (serializable instanceof SourceType) {
         sourceType = (SourceType)serializable;
      }

      if (sourceType == null) {
         return SourceType.NON_SPECIFIED;
      }

      return sourceType;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Runs before the view exists, so the precision from the argument model, or 4 without one,
      // is ready when onViewCreated hands it to the chart.
      super.onCreate(savedInstanceState);
      CryptoModel model = this.getModel();
      int modelPrecision;
      if (model != null) {
         modelPrecision = model.getPrecision();
      } else {
         modelPrecision = 4;
      }

      this.precision = modelPrecision;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Toolbar toolbar = this.getBinding().second.toolbar;
      Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
      PhoneDialer.setupToolbar(this, toolbar);
      this.getBinding().second.toolbar.inflateMenu(2131623938);
      CryptoDetailFragment fragment = this;
      this.getBinding().second.toolbar.setOnMenuItemClickListener(item -> onMenuItemClick$lambda$4(fragment, item));
      Iterator iterator = this.chartTabs.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

      while (iterator.hasNext()) {
         Object next = iterator.next();
         Intrinsics.checkNotNullExpressionValue(next, "next(...)");
         ChartInterval interval = (ChartInterval)next;
         // Tabs are added unselected and in chartTabs order, so each tab position equals its list
         // index and no selection event fires here.
         this.getBinding().third.tabs.addTab(this.getBinding().third.tabs.newTab().setText(interval.getLabelRes()), false);
      }

      // The stored chart period is one of chartTabs (the settings offer the same four intervals).
      int selectedIndex = this.chartTabs.indexOf(this.getStorage().getChartPeriod());
      // For a period that is not in the list, indexOf gives -1; getTabAt then returns null and no
      // tab is selected.
      TabLayout.Tab selectedTab = this.getBinding().third.tabs.getTabAt(selectedIndex);
      if (selectedTab != null) {
         // The tab is selected before the listener below is attached, so this first choice does
         // not call setChartInterval with true; bindInitialData passes the interval instead.
         selectedTab.select();
      }

      this.getBinding().third.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
         }

         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            // Each tab the user picks sends the matching interval to the view model with true;
            // reselecting a tab does nothing.
            Intrinsics.checkNotNullParameter(tab, "tab");
            ProductDetailViewModel productViewModel = CryptoDetailFragment.this.getViewModel();
            Object interval = CryptoDetailFragment.this.chartTabs.get(tab.getPosition());
            Intrinsics.checkNotNullExpressionValue(interval, "get(...)");
            productViewModel.setChartInterval((ChartInterval)interval, true);
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {
         }
      });
      this.getBinding().third.chartButton.setOnClickListener(clicked -> onChartButtonClick(fragment, clicked));
      // The chart gets the precision known at this point; bindModel later changes only the field.
      this.getBinding().third.chart.setPrecision(this.precision);
      this.bindInitialData();
   }

   @Override
   protected void showOfflineFragment() {
      // Once the watch-list state is known (the product has loaded), the offline screen is not shown.
      if (!this.watchListStateKnown) {
         super.showOfflineFragment();
      }
   }

   private final void bindInitialData() {
      // The argument model is bound only while the detail LiveData has no value, so when the view
      // is recreated, older argument data does not overwrite a loaded result.
      if (this.getViewModel().getCryptoModelLiveData().getValue() == null) {
         CryptoModel model = this.getModel();
         if (model != null) {
            this.bindModel(model);
         }
      }

      this.getViewModel().openProduct(this.getProductId());
      this.getViewModel().setSourceType(this.getSourceType());
      ProductDetailViewModel productViewModel = this.getViewModel();
      Object interval = this.chartTabs.get(this.getBinding().third.tabs.getSelectedTabPosition());
      Intrinsics.checkNotNullExpressionValue(interval, "get(...)");
      // The second argument is the default (false): the interval is only stored.
      productViewModel.setChartInterval((ChartInterval)interval, false);
      // Observers use the view lifecycle owner, so they are dropped when the view is destroyed and
      // added again for the next view. LiveData then delivers its current value to each new
      // observer.
      LiveData liveData = this.getViewModel().getCryptoModelLiveData();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      Function1 handler = given -> handleDetailResult$lambda$29$lambda$26(this, (Resource)given);
      liveData.observe(owner, new FunctionObserver(handler));
      liveData = this.getViewModel().getProductUpdates();
      owner = this.getViewLifecycleOwner();
      handler = given -> updateLastTraded$lambda$33(this, (ProductUpdateModel)given);
      liveData.observe(owner, new FunctionObserver(handler));
      liveData = this.getViewModel().getChartData();
      owner = this.getViewLifecycleOwner();
      handler = given -> handleChartResult$lambda$14$lambda$11(this, (Resource)given);
      liveData.observe(owner, new FunctionObserver(handler));
      liveData = this.getViewModel().getWatchlistStatus();
      owner = this.getViewLifecycleOwner();
      handler = given -> handleFavoriteResult$lambda$23$lambda$17(this, (Resource)given);
      liveData.observe(owner, new FunctionObserver(handler));
   }

   /**
    * Called once with the argument model, then for each Success and for each Failure that carries
    * data.
    */
   private final void bindModel(CryptoModel model) {
      // A null watchlist flag leaves the state unknown, so the offline screen can still appear.
      this.watchListStateKnown = model.isInWatchList() != null;
      this.precision = model.getPrecision();
      CharSequence pairText = this.getBinding().pairHumanName.getText();
      if (pairText == null || pairText.length() == 0) {
         // Show the currency pair only once, matched by ticker.
         CryptoCurrency[] currencies = CryptoCurrency.values();
         int count = currencies.length;
         CryptoCurrency currency = null;

         // Compares the ticker with each symbol, ignoring case, and the first match wins. A null
         // ticker matches nothing.
         for(int i = 0; i < count; ++i) {
            String ticker = model.getTicker();
            boolean matches;
            if (ticker != null) {
               matches = StringsKt.equals(ticker, currencies[i].getSymbol(), true);
            } else {
               matches = false;
            }

            if (matches) {
               currency = currencies[i];
               break;
            }
         }

         // Without a match the text stays empty and the view's visibility is unchanged, so a later
         // bindModel tries again.
         if (currency != null) {
            this.getBinding().pairHumanName.setText(currency.getDescriptionRes());
            this.getBinding().pairHumanName.setCompoundDrawablesRelativeWithIntrinsicBounds(currency.getIconRes(), 0, 0, 0);
            View pairHumanName = this.getBinding().pairHumanName;
            Intrinsics.checkNotNullExpressionValue(pairHumanName, "pairHumanName");
            pairHumanName.setVisibility(View.VISIBLE);
         }
      }

      this.getBinding().value2.setText(model.getName());
      TextView statView = this.getBinding().stat5;
      Double averagePrice = model.getAveragePriceFor50days();
      // Each moving average is formatted with the model's precision, or the text is set to null
      // when the value is absent. The 100 and 200 day averages below follow the same rule.
      statView.setText(averagePrice != null
            ? PriceFormatter.format$default(averagePrice.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null)
            : null);
      statView = this.getBinding().stat1;
      averagePrice = model.getAveragePriceFor100days();
      statView.setText(averagePrice != null
            ? PriceFormatter.format$default(averagePrice.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null)
            : null);
      statView = this.getBinding().stat3;
      averagePrice = model.getAveragePriceFor200days();
      statView.setText(averagePrice != null
            ? PriceFormatter.format$default(averagePrice.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null)
            : null);
      TextView changeView = this.getBinding().first.changeView;
      double priceChangePct = model.getPriceChangePct();
      Resources resources = this.getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
      changeView.setText(PriceFormatter.formatChange$default(priceChangePct, resources, false, 2, null));
      // The colour follows the sign of the change after it is scaled by 100 and rounded. Negative,
      // positive and exactly zero each get their own colour, so a change that rounds to zero gets
      // the third colour.
      double roundedChange = PriceFormatter.round$default(model.getPriceChangePct() * 100, 2, null, 2, null);
      int colorRes;
      if (roundedChange < 0.0) {
         colorRes = 2131035076;
      } else if (roundedChange > 0.0) {
         colorRes = 2131034148;
      } else {
         colorRes = 2131035095;
      }

      this.getBinding().first.changeView.setTextColor(ContextCompat.getColor(this.requireContext(), colorRes));
      TextView lastTradedView = this.getBinding().first.lastTradedView;
      Double lastTraded = model.getLastTraded();
      lastTradedView.setText(lastTraded != null
            ? PriceFormatter.format$default(lastTraded.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null)
            : null);
      TextView dateView = this.getBinding().first.dateView;
      Long priceDateTime = model.getPriceDateTime();
      String formattedDate;
      // A missing timestamp, or a null result from formatting, gives an empty string, which clears
      // any earlier text.
      if (priceDateTime == null || (formattedDate = PriceFormatter.formatDate(priceDateTime, "dd/MM/yyyy, HH:mm")) == null) {
         formattedDate = "";
      }

      dateView.setText(formattedDate);
      dateView = this.getBinding().first.dateView;
      priceDateTime = model.getPriceDateTime();
      String dateText = "";
      if (priceDateTime != null) {
         String formatted = PriceFormatter.formatDate(priceDateTime, "dd/MM/yyyy, HH:mm");
         if (formatted != null) {
            dateText = formatted;
         }
      }

      dateView.setText(dateText);
      // The range reads max, then "/", then min. With both present it shows max/min, with one it
      // shows only that value, and with neither it is an empty string that clears the view.
      StringBuilder range = new StringBuilder();
      if (model.getMaxLastTraded() != null) {
         Double maxLastTraded = model.getMaxLastTraded();
         Intrinsics.checkNotNull(maxLastTraded);
         range.append(PriceFormatter.format$default(maxLastTraded.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null));
      }

      if (model.getMinLastTraded() != null) {
         if (model.getMaxLastTraded() != null) {
            range.append("/");
         }

         Double minLastTraded = model.getMinLastTraded();
         Intrinsics.checkNotNull(minLastTraded);
         range.append(PriceFormatter.format$default(minLastTraded.doubleValue(), Integer.valueOf(model.getPrecision()), false, 2, null));
      }

      this.getBinding().value4.setText(range.toString());
   }

   public static final class Args {
      private Args() {
      }

      public Args(DefaultConstructorMarker marker) {
         this();
      }

      // Mask bit 2 drops the source type, bit 4 drops the model.
      public static Bundle createArgs$default(CryptoDetailFragment.Args args, int productId, SourceType sourceType, CryptoModel model, int mask, Object unused) {
         if ((mask & 2) != 0) {
            sourceType = null;
         }

         if ((mask & 4) != 0) {
            model = null;
         }

         return args.createArgs(productId, sourceType, model);
      }

      /**
       * The keys must match the ones read by the productId, sourceType and model lazies. A null
       * source type or model is stored as null and read back as NON_SPECIFIED or null.
       */
      public final Bundle createArgs(int productId, SourceType sourceType, CryptoModel model) {
         Bundle bundle = new Bundle();
         bundle.putInt("productId", productId);
         bundle.putSerializable("sourceTypeId", sourceType);
         bundle.putParcelable("model", model);
         return bundle;
      }
   }
}
