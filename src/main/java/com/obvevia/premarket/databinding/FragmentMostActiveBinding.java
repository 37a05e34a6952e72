/*
 * Holds typed references to the views of the most active screen so callers can reach them without
 * looking them up again. bind resolves the header, list and empty text under the given root and
 * wraps the header view in its own IncludedContentHeaderBinding. It then passes the results to the
 * private constructor, and getRoot hands back the LinearLayout root.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedContentHeaderBinding;
import com.obvevia.premarket.R;

/**
 * MostActiveFragment: header, the list, and the text shown when it is empty.
 * Layout: fragment_most_active.
 */
public final class FragmentMostActiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedContentHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNoWarrants;

  private FragmentMostActiveBinding(@NonNull LinearLayout rootView, @NonNull IncludedContentHeaderBinding header, @NonNull RecyclerView recyclerView, @NonNull TextView txtNoWarrants) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.txtNoWarrants = txtNoWarrants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentMostActiveBinding bind(@NonNull View rootView) {
    // The header is looked up first and bound by IncludedContentHeaderBinding.bind, so its own
    // child views are handled before the list and empty text are looked up.
    IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(Views.require(rootView, R.id.header));
    RecyclerView recyclerView = Views.require(rootView, R.id.recycler_view);
    TextView txtNoWarrants = Views.require(rootView, R.id.txt_no_warrants);
    // The cast comes after all lookups, so a root that is not a LinearLayout throws
    // ClassCastException only once every required view has been found.
    return new FragmentMostActiveBinding((LinearLayout) rootView, header, recyclerView, txtNoWarrants);
  }
}
