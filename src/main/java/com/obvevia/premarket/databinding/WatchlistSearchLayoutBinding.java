/*
 * Binds the watch-list search bar: bind casts the root to LinearLayout and fetches the text field,
 * the clear icon and the cancel label through Views.require, which throws naming the first missing
 * id. The root also serves as searchContainer.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.R;

/**
 * The watch list's search bar (layout watchlist_search_layout); searchContainer is the root.
 */
public final class WatchlistSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final TextView cancel;

  private WatchlistSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView clear, @NonNull TextView cancel) {
    this.rootView = rootView;
    // searchContainer is the root itself rather than a looked-up child, so it and getRoot return
    // the same view.
    this.searchContainer = rootView;
    this.editTextSearch = editTextSearch;
    this.clear = clear;
    this.cancel = cancel;
  }

  @NonNull
  public static WatchlistSearchLayoutBinding bind(@NonNull View view) {
    return new WatchlistSearchLayoutBinding((LinearLayout) view,
        Views.require(view, R.id.editTextSearch), Views.require(view, R.id.clear),
        Views.require(view, R.id.cancel));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
