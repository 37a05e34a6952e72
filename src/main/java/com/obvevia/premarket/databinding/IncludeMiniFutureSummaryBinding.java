/*
 * Holds a LinearLayout root, a nested IncludedToolbarBinding and three required TextViews for
 * name, strike type and title. bind finds toolbar_layout first and wraps it, then looks up the
 * texts, and builds the binding only after every lookup has returned. getRoot returns the view
 * that bind received.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedToolbarBinding;
import com.obvevia.premarket.R;

/**
 * Header of the mini-future detail: toolbar, name, title and long/short badge.
 * Layout: include_mini_future_summary.
 */
public final class IncludeMiniFutureSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStrikeType;

  @NonNull
  public final TextView txtTitle;

  private IncludeMiniFutureSummaryBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarLayout, @NonNull TextView txtName, @NonNull TextView txtStrikeType, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.txtName = txtName;
    this.txtStrikeType = txtStrikeType;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeMiniFutureSummaryBinding bind(@NonNull View rootView) {
    // Because this lookup runs first, a missing toolbar_layout is reported before any text, and
    // the nested bind runs on the found child before the text lookups start.
    IncludedToolbarBinding toolbarLayout = IncludedToolbarBinding.bind(Views.require(rootView, R.id.toolbar_layout));
    TextView txtName = Views.require(rootView, R.id.txt_name);
    TextView txtStrikeType = Views.require(rootView, R.id.txt_strike_type);
    TextView txtTitle = Views.require(rootView, R.id.txt_title);
    // Casting the root last means missing children are reported ahead of a wrong root type.
    return new IncludeMiniFutureSummaryBinding((LinearLayout) rootView, toolbarLayout, txtName, txtStrikeType, txtTitle);
  }
}
