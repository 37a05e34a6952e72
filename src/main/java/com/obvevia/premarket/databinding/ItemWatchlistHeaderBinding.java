/*
 * Binds the title of a watch-list section header: bind casts the root to LinearLayout and fetches
 * labelText through Views.require, which throws NullPointerException naming labelText if it is
 * missing.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.R;

/**
 * A watch-list section header (layouts view_watchlist_asset_title, _mini and _index): its title.
 */
public final class ItemWatchlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  private ItemWatchlistHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @NonNull
  public static ItemWatchlistHeaderBinding bind(@NonNull View view) {
    // The cast runs before the lookup, so a wrong root type shows up as ClassCastException, not as
    // a missing-view error.
    return new ItemWatchlistHeaderBinding((LinearLayout) view, Views.require(view, R.id.labelText));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
