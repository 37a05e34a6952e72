/*
 * Binds the watch-list header: an included toolbar, found by the id appBar and bound with
 * IncludedToolbarBinding, plus a title TextView, all under a LinearLayout root.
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
 * The watch list's header (layout watchlist_toolbar_layout): the toolbar row (appBar) and the
 * screen title.
 */
public final class WatchlistToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding appBar;

  @NonNull
  public final TextView title;

  private WatchlistToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IncludedToolbarBinding appBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.title = title;
  }

  @NonNull
  public static WatchlistToolbarLayoutBinding bind(@NonNull View view) {
    // The included toolbar is found and bound before title is looked up, so a missing appBar is
    // reported even when title is missing too. The root's cast to LinearLayout then runs before
    // the title lookup, as the constructor's first argument.
    IncludedToolbarBinding appBar = IncludedToolbarBinding.bind(Views.require(view, R.id.appBar));
    return new WatchlistToolbarLayoutBinding((LinearLayout) view, appBar,
        Views.require(view, R.id.title));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
