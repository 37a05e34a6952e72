/*
 * Binds the performance layout, whose root is a NestedScrollView, to typed references for the
 * price header, interval tabs, line chart and the open, high/low, bid, ask and currency texts.
 * bind resolves the ten children one after another through Views.require. It passes them, with the
 * cast root, to the private constructor in the same order as the fields, and getRoot returns that
 * scroll view.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;

/**
 * PerformanceFragment: price header, chart with its interval tabs, and the day figures.
 * Layout: fragment_performance.
 */
public final class FragmentPerformanceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView lastTradedText;

  @NonNull
  public final TextView priceChangeText;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PerformanceLineChart chart;

  @NonNull
  public final TextView openText;

  @NonNull
  public final TextView highLowText;

  @NonNull
  public final TextView bidText;

  @NonNull
  public final TextView askText;

  @NonNull
  public final TextView currencyText;

  /**
   * Arguments arrive in lookup order, and eight of them are TextViews told apart only by position,
   * so swapping two of them would still compile but wire the wrong text to a field.
   */
  private FragmentPerformanceBinding(@NonNull NestedScrollView rootView, @NonNull TextView lastTradedText, @NonNull TextView priceChangeText, @NonNull TextView txtDate, @NonNull TabLayout tabLayout, @NonNull PerformanceLineChart chart, @NonNull TextView openText, @NonNull TextView highLowText, @NonNull TextView bidText, @NonNull TextView askText, @NonNull TextView currencyText) {
    this.rootView = rootView;
    this.lastTradedText = lastTradedText;
    this.priceChangeText = priceChangeText;
    this.txtDate = txtDate;
    this.tabLayout = tabLayout;
    this.chart = chart;
    this.openText = openText;
    this.highLowText = highLowText;
    this.bidText = bidText;
    this.askText = askText;
    this.currencyText = currencyText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // The order of these lines decides which id is reported: if both chart and bid_text are
    // absent, chart is named because it is looked up fifth and bid_text eighth.
    TextView lastTradedText = Views.require(rootView, R.id.last_traded_text);
    TextView priceChangeText = Views.require(rootView, R.id.price_change_text);
    TextView txtDate = Views.require(rootView, R.id.txt_date);
    TabLayout tabLayout = Views.require(rootView, R.id.tab_layout);
    PerformanceLineChart chart = Views.require(rootView, R.id.chart);
    TextView openText = Views.require(rootView, R.id.open_text);
    TextView highLowText = Views.require(rootView, R.id.high_low_text);
    TextView bidText = Views.require(rootView, R.id.bid_text);
    TextView askText = Views.require(rootView, R.id.ask_text);
    TextView currencyText = Views.require(rootView, R.id.currency_text);
    // The root is cast only after all ten lookups, so a root of another type throws
    // ClassCastException rather than the missing-view exception.
    return new FragmentPerformanceBinding((NestedScrollView) rootView, lastTradedText, priceChangeText, txtDate, tabLayout, chart, openText, highLowText, bidText, askText, currencyText);
  }
}
