/*
 * Binds the bid and ask labels of a watch-list section header: bind casts the root to
 * LinearLayout, then fetches bid and ask in that order through Views.require, which throws
 * NullPointerException naming the first missing id.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.R;

/**
 * The bid and ask column labels of a watch-list section header (layouts view_watchlist_asset_title
 * and _mini).
 */
public final class ItemWatchlistHeaderBidAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bid;

  @NonNull
  public final TextView ask;

  private ItemWatchlistHeaderBidAskBinding(@NonNull LinearLayout rootView, @NonNull TextView bid,
      @NonNull TextView ask) {
    this.rootView = rootView;
    this.bid = bid;
    this.ask = ask;
  }

  @NonNull
  public static ItemWatchlistHeaderBidAskBinding bind(@NonNull View view) {
    // Because the cast is the first argument, a root that is not a LinearLayout fails before
    // either lookup runs.
    return new ItemWatchlistHeaderBidAskBinding((LinearLayout) view, Views.require(view, R.id.bid),
        Views.require(view, R.id.ask));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
