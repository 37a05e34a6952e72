/*
 * Holds a LinearLayout root together with its five required children, including the
 * CandleStickChart and the DividerView kept as selectorView. bind finds each child by id, casts
 * the root, and passes all of them to the private constructor. getRoot returns that same
 * LinearLayout.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.customViews.CandleStickChart;
import com.obvevia.premarket.ui.customViews.DividerView;

/**
 * Summary card above the candle list: title, the candle on the band with its marks, last price and change.
 * Layout: include_candle_summary.
 */
public final class IncludeCandleSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final CandleStickChart chartView;

  @NonNull
  public final DividerView selectorView;

  @NonNull
  public final TextView lastTradedText;

  @NonNull
  public final TextView changeText;

  private IncludeCandleSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView summaryTitle, @NonNull CandleStickChart chartView, @NonNull DividerView selectorView, @NonNull TextView lastTradedText, @NonNull TextView changeText) {
    this.rootView = rootView;
    this.summaryTitle = summaryTitle;
    this.chartView = chartView;
    this.selectorView = selectorView;
    this.lastTradedText = lastTradedText;
    this.changeText = changeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeCandleSummaryBinding bind(@NonNull View rootView) {
    // The lookups run in this order, so with both summary_title and change_text absent, the
    // exception names summary_title.
    TextView summaryTitle = Views.require(rootView, R.id.summary_title);
    CandleStickChart chartView = Views.require(rootView, R.id.chart_view);
    DividerView selectorView = Views.require(rootView, R.id.selector_view);
    TextView lastTradedText = Views.require(rootView, R.id.last_traded_text);
    TextView changeText = Views.require(rootView, R.id.change_text);
    // The root cast comes last, so a missing child is reported before a root of another type would
    // raise ClassCastException.
    return new IncludeCandleSummaryBinding((LinearLayout) rootView, summaryTitle, chartView, selectorView, lastTradedText, changeText);
  }
}
