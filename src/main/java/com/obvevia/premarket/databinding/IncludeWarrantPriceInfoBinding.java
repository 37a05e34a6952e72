/*
 * Holds a LinearLayout root and seven required TextViews. bind looks them up in field order and
 * passes them by position to the private constructor. Because all seven share the TextView type, a
 * swapped argument would still compile and put a view in the wrong field, so the order in bind
 * must match the parameter order.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;

/**
 * Prices of a warrant: bid, ask and their volumes, change, last traded and its time.
 * Layout: include_warrant_price_info.
 */
public final class IncludeWarrantPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBid;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtVolumeValueInfo;

  @NonNull
  public final TextView txtVolumeRightValue;

  @NonNull
  public final TextView txtPriceChange;

  @NonNull
  public final TextView txtLastTraded;

  @NonNull
  public final TextView txtDate;

  private IncludeWarrantPriceInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBid, @NonNull TextView txtAsk, @NonNull TextView txtVolumeValueInfo, @NonNull TextView txtVolumeRightValue, @NonNull TextView txtPriceChange, @NonNull TextView txtLastTraded, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.txtBid = txtBid;
    this.txtAsk = txtAsk;
    this.txtVolumeValueInfo = txtVolumeValueInfo;
    this.txtVolumeRightValue = txtVolumeRightValue;
    this.txtPriceChange = txtPriceChange;
    this.txtLastTraded = txtLastTraded;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeWarrantPriceInfoBinding bind(@NonNull View rootView) {
    // The order of these calls sets which id is named when several are absent: with txt_bid and
    // txt_date both missing, txt_bid is reported.
    TextView txtBid = Views.require(rootView, R.id.txt_bid);
    TextView txtAsk = Views.require(rootView, R.id.txt_ask);
    TextView txtVolumeValueInfo = Views.require(rootView, R.id.txt_volume_value_info);
    TextView txtVolumeRightValue = Views.require(rootView, R.id.txt_volume_right_value);
    TextView txtPriceChange = Views.require(rootView, R.id.txt_price_change);
    TextView txtLastTraded = Views.require(rootView, R.id.txt_last_traded);
    TextView txtDate = Views.require(rootView, R.id.txt_date);
    // The root cast runs only after every lookup has found its view.
    return new IncludeWarrantPriceInfoBinding((LinearLayout) rootView, txtBid, txtAsk, txtVolumeValueInfo, txtVolumeRightValue, txtPriceChange, txtLastTraded, txtDate);
  }
}
