/*
 * Binds the warrants screen: bind finds three included layouts below a FrameLayout root and binds
 * each with its own binding class. The screen then reaches the header, the warrant list and the
 * filter bar through these nested bindings. The fields statRow and actionRow come from the views
 * with ids top and bottom.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedContentHeaderBinding;
import com.obvevia.premarket.R;

/**
 * WarrantsFragment: the screen header over the company warrants page, whose list (statRow) and filter bar (actionRow) it reaches as well.
 * Layout: fragment_warrants.
 */
public final class LottieAppBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludedContentHeaderBinding cardHeader;

  @NonNull
  public final IncludeWarrantListBinding statRow;

  @NonNull
  public final IncludeWarrantFilterBarBinding actionRow;

  private LottieAppBarBinding(@NonNull FrameLayout rootView, @NonNull IncludedContentHeaderBinding cardHeader, @NonNull IncludeWarrantListBinding statRow, @NonNull IncludeWarrantFilterBarBinding actionRow) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.statRow = statRow;
    this.actionRow = actionRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static LottieAppBarBinding bind(@NonNull View rootView) {
    // Each included container is found and bound before the next is searched, so a missing
    // card_header stops bind before top or bottom is looked up.
    IncludedContentHeaderBinding cardHeader = IncludedContentHeaderBinding.bind(Views.require(rootView, R.id.card_header));
    IncludeWarrantListBinding statRow = IncludeWarrantListBinding.bind(Views.require(rootView, R.id.top));
    IncludeWarrantFilterBarBinding actionRow = IncludeWarrantFilterBarBinding.bind(Views.require(rootView, R.id.bottom));
    // The FrameLayout cast comes last, after all three nested bindings are built.
    return new LottieAppBarBinding((FrameLayout) rootView, cardHeader, statRow, actionRow);
  }
}
