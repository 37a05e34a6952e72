/*
 * Binds a warrant row: bind fetches seven TextViews through Views.require and passes them, with
 * the LinearLayout root, to the private constructor. Views.require throws NullPointerException
 * naming the id at the first missing view, so the calls after it never run and no binding is made.
 * getRoot returns that root, and the public final fields let callers fill the row's texts without
 * searching again.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;

/**
 * A warrant row: title, type, change, maturity, strike, traded volume, bid and ask.
 * Layout: item_warrant.
 */
public final class ItemWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warrantTitle;

  @NonNull
  public final TextView warrantType;

  @NonNull
  public final TextView warrantChange;

  @NonNull
  public final TextView warrantMaturity;

  @NonNull
  public final TextView warrantStrike;

  @NonNull
  public final TextView warrantVolume;

  @NonNull
  public final TextView warrantBidAsk;

  private ItemWarrantBinding(@NonNull LinearLayout rootView, @NonNull TextView warrantTitle, @NonNull TextView warrantType, @NonNull TextView warrantChange, @NonNull TextView warrantMaturity, @NonNull TextView warrantStrike, @NonNull TextView warrantVolume, @NonNull TextView warrantBidAsk) {
    this.rootView = rootView;
    this.warrantTitle = warrantTitle;
    this.warrantType = warrantType;
    this.warrantChange = warrantChange;
    this.warrantMaturity = warrantMaturity;
    this.warrantStrike = warrantStrike;
    this.warrantVolume = warrantVolume;
    this.warrantBidAsk = warrantBidAsk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static ItemWarrantBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom, so the order of these lines decides which id the exception names
    // when more than one view is missing. With warrant_type and warrant_bid_ask both absent,
    // warrant_type is reported.
    TextView warrantTitle = Views.require(rootView, R.id.warrant_title);
    TextView warrantType = Views.require(rootView, R.id.warrant_type);
    TextView warrantChange = Views.require(rootView, R.id.warrant_change);
    TextView warrantMaturity = Views.require(rootView, R.id.warrant_maturity);
    TextView warrantStrike = Views.require(rootView, R.id.warrant_strike);
    TextView warrantVolume = Views.require(rootView, R.id.warrant_volume);
    TextView warrantBidAsk = Views.require(rootView, R.id.warrant_bid_ask);
    // The cast happens after every lookup, so a root that is not a LinearLayout passes all seven
    // lookups and then fails with ClassCastException.
    return new ItemWarrantBinding((LinearLayout) rootView, warrantTitle, warrantType, warrantChange, warrantMaturity, warrantStrike, warrantVolume, warrantBidAsk);
  }
}
