/*
 * Keeps a ConstraintLayout container and four text views found inside a SquareFrameLayout root,
 * each in a final field. bind resolves the five children in order and throws a
 * NullPointerException that names the first absent id. It then casts the root and builds the
 * binding.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.ui.customViews.SquareFrameLayout;

public final class ItemMarketSquareBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout because bind casts the incoming view to that class.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView topLeftText;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView bottomLeftText;

  @NonNull
  public final TextView bottomRightText;

  private ItemMarketSquareBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView topLeftText,
      @NonNull TextView topRightText, @NonNull TextView bottomLeftText,
      @NonNull TextView bottomRightText) {
    this.rootView = rootView;
    this.container = container;
    this.topLeftText = topLeftText;
    this.topRightText = topRightText;
    this.bottomLeftText = bottomLeftText;
    this.bottomRightText = bottomRightText;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSquareBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Five lookups run here, and their order fixes which id is named when more than one child is
    // missing.
    missingId: {
      id = 2131296402;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297077;
      // Assigning the generic result to a TextView casts it, so another view class under this id
      // throws ClassCastException.
      TextView topLeftText = ViewBindings.findChildViewById(rootView, id);
      if (topLeftText == null) {
        break missingId;
      }

      id = 2131297086;
      TextView topRightText = ViewBindings.findChildViewById(rootView, id);
      if (topRightText == null) {
        break missingId;
      }

      id = 2131297110;
      TextView bottomLeftText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftText == null) {
        break missingId;
      }

      id = 2131297122;
      TextView bottomRightText = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightText == null) {
        break missingId;
      }

      // The cast runs only after all five children are found, so a root of another class fails
      // here with ClassCastException.
      return new ItemMarketSquareBinding((SquareFrameLayout) rootView, container, topLeftText,
          topRightText, bottomLeftText, bottomRightText);
    }
    // For example, a missing bottomRightText leaves id at 2131297122, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
