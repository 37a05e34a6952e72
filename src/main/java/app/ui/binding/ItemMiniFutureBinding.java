/*
 * Binds a mini-future row whose root ConstraintLayout also serves as the item view, with six text
 * views each fetched through Views.require. The constructor is private, so bind is the only way to
 * build one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.Views;

/**
 * A mini-future row: title, type, expiry, bid, ask and financing level.
 * Layout: item_mini_future.
 */
public final class ItemMiniFutureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, since bind passes the root for both, so the row can be
   * reached under either name.
   */
  @NonNull
  public final ConstraintLayout miniFutureItem;

  @NonNull
  public final TextView miniFutureTitle;

  @NonNull
  public final TextView miniFutureType;

  @NonNull
  public final TextView miniFutureExpiry;

  @NonNull
  public final TextView miniFutureBid;

  @NonNull
  public final TextView miniFutureAsk;

  @NonNull
  public final TextView miniFutureFinancingLevel;

  private ItemMiniFutureBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout miniFutureItem, @NonNull TextView miniFutureTitle, @NonNull TextView miniFutureType, @NonNull TextView miniFutureExpiry, @NonNull TextView miniFutureBid, @NonNull TextView miniFutureAsk, @NonNull TextView miniFutureFinancingLevel) {
    this.rootView = rootView;
    this.miniFutureItem = miniFutureItem;
    this.miniFutureTitle = miniFutureTitle;
    this.miniFutureType = miniFutureType;
    this.miniFutureExpiry = miniFutureExpiry;
    this.miniFutureBid = miniFutureBid;
    this.miniFutureAsk = miniFutureAsk;
    this.miniFutureFinancingLevel = miniFutureFinancingLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static ItemMiniFutureBinding bind(@NonNull View rootView) {
    // The root is cast here, before any child lookup, so a root of another type fails with
    // ClassCastException before a missing child is reported; ActivityMainBinding checks in the
    // opposite order.
    ConstraintLayout miniFutureItem = (ConstraintLayout) rootView;
    // The lookups run in the order the constructor takes them, from title to financing level, so
    // if Views.require throws, the first failing id in that order is the one reported.
    TextView miniFutureTitle = Views.require(rootView, R.id.mini_future_title);
    TextView miniFutureType = Views.require(rootView, R.id.mini_future_type);
    TextView miniFutureExpiry = Views.require(rootView, R.id.mini_future_expiry);
    TextView miniFutureBid = Views.require(rootView, R.id.mini_future_bid);
    TextView miniFutureAsk = Views.require(rootView, R.id.mini_future_ask);
    TextView miniFutureFinancingLevel = Views.require(rootView, R.id.mini_future_financing_level);
    return new ItemMiniFutureBinding((ConstraintLayout) rootView, miniFutureItem, miniFutureTitle, miniFutureType, miniFutureExpiry, miniFutureBid, miniFutureAsk, miniFutureFinancingLevel);
  }
}
