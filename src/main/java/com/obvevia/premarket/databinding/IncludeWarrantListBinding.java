/*
 * Pairs a FrameLayout root with its required recycler_view list and txt_no_warrants text, and
 * getRoot returns the FrameLayout passed to bind.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;

/**
 * A warrants list and the text shown when it is empty.
 * Layout: include_warrant_list.
 */
public final class IncludeWarrantListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoWarrants;

  private IncludeWarrantListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView txtNoWarrants) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtNoWarrants = txtNoWarrants;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeWarrantListBinding bind(@NonNull View rootView) {
    // recycler_view is looked up before txt_no_warrants, so when both are absent, only
    // recycler_view is named.
    RecyclerView recyclerView = Views.require(rootView, R.id.recycler_view);
    TextView txtNoWarrants = Views.require(rootView, R.id.txt_no_warrants);
    // The FrameLayout cast runs last, after both lookups have found their views.
    return new IncludeWarrantListBinding((FrameLayout) rootView, recyclerView, txtNoWarrants);
  }
}
