/*
 * Binds the watch list layout, which has a LinearLayout root. Its children are nested toolbar and
 * search bindings, the main list with its empty text, and a search results frame holding a second
 * list and a no-results text. bind binds the two nested layouts first, then resolves the five
 * remaining children as constructor arguments.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvevia.premarket.R;

/**
 * The watch list screen (layout fragment_watchlist); container is the root, the view the search
 * transitions run in.
 */
public final class FragmentWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WatchlistToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final WatchlistSearchLayoutBinding searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final FrameLayout searchResultsLayout;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final TextView noResults;

  private FragmentWatchlistBinding(@NonNull LinearLayout rootView,
      @NonNull WatchlistToolbarLayoutBinding toolbarLayout,
      @NonNull WatchlistSearchLayoutBinding searchLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtEmpty, @NonNull FrameLayout searchResultsLayout,
      @NonNull RecyclerView searchResults, @NonNull TextView noResults) {
    this.rootView = rootView;
    // container gets no lookup of its own; it is the same object as rootView, so getRoot() and
    // container are interchangeable.
    this.container = rootView;
    this.toolbarLayout = toolbarLayout;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.txtEmpty = txtEmpty;
    this.searchResultsLayout = searchResultsLayout;
    this.searchResults = searchResults;
    this.noResults = noResults;
  }

  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View view) {
    // The toolbar is bound before the search layout, so if both ids are absent, toolbarLayout is
    // the one reported.
    WatchlistToolbarLayoutBinding toolbarLayout =
        WatchlistToolbarLayoutBinding.bind(Views.require(view, R.id.toolbarLayout));
    WatchlistSearchLayoutBinding searchLayout =
        WatchlistSearchLayoutBinding.bind(Views.require(view, R.id.searchLayout));
    // The root cast is evaluated before the five inline lookups, so a root of another type throws
    // ClassCastException even when a child is also absent; the remaining arguments then run left
    // to right.
    return new FragmentWatchlistBinding((LinearLayout) view, toolbarLayout, searchLayout,
        Views.require(view, R.id.recyclerView), Views.require(view, R.id.txtEmpty),
        Views.require(view, R.id.searchResultsLayout), Views.require(view, R.id.searchResults),
        Views.require(view, R.id.noResults));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
