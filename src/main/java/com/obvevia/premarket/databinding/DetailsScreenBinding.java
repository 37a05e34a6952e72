/*
 * Binds the mini future details screen: two included blocks, each wrapped in its own binding, plus
 * eleven text views under a LinearLayout root. bind requires each view in field order, the summary
 * and chart blocks first. Each nested bind checks its own block's views before any of the screen's
 * figures are looked up. A missing view ends bind with a NullPointerException, so a caller either
 * gets every field set or no binding.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import binding.IncludedChartBinding;
import com.obvevia.premarket.R;

/**
 * MiniFutureDetailsFragment: header, prices and the figures. The value views keep the names the screen reads: value2 settled price, label7 traded volume, label9 valor, label6 financing level, subtitle barrier, value6 distance to the barrier, value7 expiry, value10 extended hours, label4 ratio, value4 currency, label2 leverage.
 * Layout: fragment_mini_futures_details.
 */
public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id summary_binding; its own fields reach the summary views.
   */
  @NonNull
  public final IncludeMiniFutureSummaryBinding summaryBinding;

  /**
   * Built by IncludedChartBinding.bind, so the prices are read as chartBinding.txtBid,
   * chartBinding.txtAsk and so on.
   */
  @NonNull
  public final IncludedChartBinding chartBinding;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value6;

  @NonNull
  public final TextView value7;

  @NonNull
  public final TextView value10;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView label2;

  /**
   * Private: only bind creates instances, after all thirteen parts have been found.
   */
  private DetailsScreenBinding(@NonNull LinearLayout rootView, @NonNull IncludeMiniFutureSummaryBinding summaryBinding, @NonNull IncludedChartBinding chartBinding, @NonNull TextView value2, @NonNull TextView label7, @NonNull TextView label9, @NonNull TextView label6, @NonNull TextView subtitle, @NonNull TextView value6, @NonNull TextView value7, @NonNull TextView value10, @NonNull TextView label4, @NonNull TextView value4, @NonNull TextView label2) {
    this.rootView = rootView;
    this.summaryBinding = summaryBinding;
    this.chartBinding = chartBinding;
    this.value2 = value2;
    this.label7 = label7;
    this.label9 = label9;
    this.label6 = label6;
    this.subtitle = subtitle;
    this.value6 = value6;
    this.value7 = value7;
    this.value10 = value10;
    this.label4 = label4;
    this.value4 = value4;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // The summary block is checked first, so a view missing inside it is reported before anything
    // in the chart block or the figures.
    IncludeMiniFutureSummaryBinding summaryBinding = IncludeMiniFutureSummaryBinding.bind(Views.require(rootView, R.id.summary_binding));
    // IncludedChartBinding.bind casts the included view to LinearLayout, so the root of the
    // chart_binding include must be one.
    IncludedChartBinding chartBinding = IncludedChartBinding.bind(Views.require(rootView, R.id.chart_binding));
    // These ids do not say which figure they show. The class comment maps each one, so keep that
    // map in step when an id or its use changes.
    TextView value2 = Views.require(rootView, R.id.value2);
    TextView label7 = Views.require(rootView, R.id.label7);
    TextView label9 = Views.require(rootView, R.id.label9);
    TextView label6 = Views.require(rootView, R.id.label6);
    TextView subtitle = Views.require(rootView, R.id.subtitle);
    TextView value6 = Views.require(rootView, R.id.value6);
    TextView value7 = Views.require(rootView, R.id.value7);
    TextView value10 = Views.require(rootView, R.id.value10);
    TextView label4 = Views.require(rootView, R.id.label4);
    TextView value4 = Views.require(rootView, R.id.value4);
    TextView label2 = Views.require(rootView, R.id.label2);
    // The root cast runs only after every lookup has succeeded.
    return new DetailsScreenBinding((LinearLayout) rootView, summaryBinding, chartBinding, value2, label7, label9, label6, subtitle, value6, value7, value10, label4, value4, label2);
  }
}
