/*
 * Pairs a FrameLayout root with its required future_list RecyclerView and empty_text TextView, and
 * it can only be built through bind.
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
 * A mini-futures list and the text shown when it is empty.
 * Layout: include_mini_future_list.
 */
public final class IncludeMiniFutureListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView futureList;

  @NonNull
  public final TextView emptyText;

  private IncludeMiniFutureListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView futureList, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.futureList = futureList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeMiniFutureListBinding bind(@NonNull View rootView) {
    // future_list is looked up first, so if both ids are absent, only future_list is named.
    RecyclerView futureList = Views.require(rootView, R.id.future_list);
    TextView emptyText = Views.require(rootView, R.id.empty_text);
    // The FrameLayout cast runs after both lookups, so missing children are reported ahead of a
    // wrong root type.
    return new IncludeMiniFutureListBinding((FrameLayout) rootView, futureList, emptyText);
  }
}
