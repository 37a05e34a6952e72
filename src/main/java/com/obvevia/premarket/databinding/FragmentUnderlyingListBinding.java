/*
 * Binds the underlyings page layout, whose root is a FrameLayout, to fourteen typed references:
 * two LinearLayouts for the card and candle header, nine TextViews, a nested candle summary
 * binding, the list and the Lottie spinner. bind resolves them in field order with Views.require
 * and passes them, with the cast root, to the private constructor. getRoot returns that
 * FrameLayout.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obvevia.premarket.R;

/**
 * A page of the underlyings tabs: index card, band marks, candle summary, the list and the spinner.
 * Layout: fragment_underlying_list.
 */
public final class FragmentUnderlyingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout underlyingCard;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final LinearLayout headerCandle;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView actionText;

  /**
   * A nested binding rather than a view; the views inside the empty_state child are reached
   * through it.
   */
  @NonNull
  public final IncludeCandleSummaryBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView spinner;

  /**
   * Nine parameters are TextViews and two are LinearLayouts, so only their position keeps them
   * apart, and bind must pass them in exactly this order.
   */
  private FragmentUnderlyingListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout underlyingCard, @NonNull TextView detailText, @NonNull TextView titleText, @NonNull TextView footerText, @NonNull TextView txtDateTime, @NonNull LinearLayout headerCandle, @NonNull TextView statusText, @NonNull TextView dateText, @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView actionText, @NonNull IncludeCandleSummaryBinding emptyState, @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView spinner) {
    this.rootView = rootView;
    this.underlyingCard = underlyingCard;
    this.detailText = detailText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.txtDateTime = txtDateTime;
    this.headerCandle = headerCandle;
    this.statusText = statusText;
    this.dateText = dateText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.actionText = actionText;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentUnderlyingListBinding bind(@NonNull View rootView) {
    // Lookup order decides which absent id is reported: with both title_text and spinner missing,
    // title_text is named, since it is looked up third and spinner last.
    LinearLayout underlyingCard = Views.require(rootView, R.id.underlying_card);
    TextView detailText = Views.require(rootView, R.id.detail_text);
    TextView titleText = Views.require(rootView, R.id.title_text);
    TextView footerText = Views.require(rootView, R.id.footer_text);
    TextView txtDateTime = Views.require(rootView, R.id.txt_date_time);
    LinearLayout headerCandle = Views.require(rootView, R.id.header_candle);
    TextView statusText = Views.require(rootView, R.id.status_text);
    TextView dateText = Views.require(rootView, R.id.date_text);
    TextView subtitleText = Views.require(rootView, R.id.subtitle_text);
    TextView timeText = Views.require(rootView, R.id.time_text);
    TextView actionText = Views.require(rootView, R.id.action_text);
    // The candle summary is bound here, in the middle of the sequence, so anything
    // IncludeCandleSummaryBinding.bind throws comes after the eleven lookups above and before the
    // list and spinner.
    IncludeCandleSummaryBinding emptyState = IncludeCandleSummaryBinding.bind(Views.require(rootView, R.id.empty_state));
    RecyclerView recyclerView = Views.require(rootView, R.id.recycler_view);
    LottieAnimationView spinner = Views.require(rootView, R.id.spinner);
    // The FrameLayout cast runs last, after every lookup has succeeded.
    return new FragmentUnderlyingListBinding((FrameLayout) rootView, underlyingCard, detailText, titleText, footerText, txtDateTime, headerCandle, statusText, dateText, subtitleText, timeText, actionText, emptyState, recyclerView, spinner);
  }
}
