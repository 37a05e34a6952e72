/*
 * Holds a LinearLayout root that doubles as filterLayout, plus four required TextViews. bind casts
 * the root first, then looks up txt_filter_products, filtered_by_label, filtered_by and
 * show_all_warrants. It follows the same steps as IncludeMiniFutureFilterBarBinding and differs
 * only in the last id.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;

/**
 * The filter bar under a warrants list; filterLayout is the bar itself.
 * Layout: include_warrant_filter_bar.
 */
public final class IncludeWarrantFilterBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView txtFilterProducts;

  @NonNull
  public final TextView filteredByLabel;

  @NonNull
  public final TextView filteredBy;

  @NonNull
  public final TextView showAllWarrants;

  private IncludeWarrantFilterBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout filterLayout, @NonNull TextView txtFilterProducts, @NonNull TextView filteredByLabel, @NonNull TextView filteredBy, @NonNull TextView showAllWarrants) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.txtFilterProducts = txtFilterProducts;
    this.filteredByLabel = filteredByLabel;
    this.filteredBy = filteredBy;
    this.showAllWarrants = showAllWarrants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeWarrantFilterBarBinding bind(@NonNull View rootView) {
    // This is a cast, not a lookup: filterLayout and getRoot return one object. A root of another
    // type fails with ClassCastException before any child is checked.
    LinearLayout filterLayout = (LinearLayout) rootView;
    TextView txtFilterProducts = Views.require(rootView, R.id.txt_filter_products);
    TextView filteredByLabel = Views.require(rootView, R.id.filtered_by_label);
    TextView filteredBy = Views.require(rootView, R.id.filtered_by);
    TextView showAllWarrants = Views.require(rootView, R.id.show_all_warrants);
    // This repeated cast cannot fail after the one above has passed.
    return new IncludeWarrantFilterBarBinding((LinearLayout) rootView, filterLayout, txtFilterProducts, filteredByLabel, filteredBy, showAllWarrants);
  }
}
