/*
 * Binds a swipeable watch-list row: bind casts the root to SwipeLayout and fetches ten children
 * through Views.require, all as constructor arguments. Java evaluates arguments left to right, so
 * the cast runs first and a root of another type fails with ClassCastException before any lookup.
 * After that, the first missing child throws NullPointerException naming its id. The root is kept
 * twice, as rootView for getRoot and as the public swipe field.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.obvevia.premarket.R;

/**
 * A watch-list row (layout view_watchlist_asset_item): the swipe layout (the root), its hidden
 * remove (leftImage) and alert (icon) actions, and the panel with the row's texts.
 */
public final class ItemWatchlistBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * This is the same object as rootView, because the constructor assigns both from one argument;
   * there is no separate lookup for swipe.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final ImageView isNotification;

  @NonNull
  public final TextView watchItemName;

  @NonNull
  public final TextView watchItemType;

  @NonNull
  public final TextView watchItemBid;

  @NonNull
  public final TextView watchItemAsk;

  @NonNull
  public final TextView watchItemPrice;

  @NonNull
  public final TextView watchItemPriceChange;

  /**
   * The constructor takes no swipe parameter, since swipe is always set to the root.
   */
  private ItemWatchlistBinding(@NonNull SwipeLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView icon, @NonNull LinearLayout panel, @NonNull ImageView isNotification,
      @NonNull TextView watchItemName, @NonNull TextView watchItemType,
      @NonNull TextView watchItemBid, @NonNull TextView watchItemAsk,
      @NonNull TextView watchItemPrice, @NonNull TextView watchItemPriceChange) {
    this.rootView = rootView;
    this.swipe = rootView;
    this.leftImage = leftImage;
    this.icon = icon;
    this.panel = panel;
    this.isNotification = isNotification;
    this.watchItemName = watchItemName;
    this.watchItemType = watchItemType;
    this.watchItemBid = watchItemBid;
    this.watchItemAsk = watchItemAsk;
    this.watchItemPrice = watchItemPrice;
    this.watchItemPriceChange = watchItemPriceChange;
  }

  @NonNull
  public static ItemWatchlistBinding bind(@NonNull View view) {
    // Argument order matches the constructor's parameters. The generic Views.require takes its
    // child type from the parameter it fills, so an id bound to a view of another type fails with
    // ClassCastException at that argument.
    return new ItemWatchlistBinding((SwipeLayout) view, Views.require(view, R.id.leftImage),
        Views.require(view, R.id.icon), Views.require(view, R.id.panel),
        Views.require(view, R.id.isNotification), Views.require(view, R.id.watchItemName),
        Views.require(view, R.id.watchItemType), Views.require(view, R.id.watchItemBid),
        Views.require(view, R.id.watchItemAsk), Views.require(view, R.id.watchItemPrice),
        Views.require(view, R.id.watchItemPriceChange));
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }
}
