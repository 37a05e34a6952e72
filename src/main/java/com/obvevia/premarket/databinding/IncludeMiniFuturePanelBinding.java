/*
 * Gives a narrower binding over the same layout as IncludeMiniFutureListBinding: it requires only
 * the future_list RecyclerView, exposed as recyclerView, and leaves empty_text unbound, so a root
 * without empty_text still binds here.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;

/**
 * The mini-futures list, as QuanoVanFragment reads it.
 * Layout: include_mini_future_list.
 */
public final class IncludeMiniFuturePanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private IncludeMiniFuturePanelBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeMiniFuturePanelBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = Views.require(rootView, R.id.future_list);
    // The FrameLayout cast comes after the lookup, so a missing future_list is reported first.
    return new IncludeMiniFuturePanelBinding((FrameLayout) rootView, recyclerView);
  }
}
