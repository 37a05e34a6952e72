/*
 * Binds a ConstraintLayout alert item made of a frame, three image views and a label, with the
 * root also exposed as contentLayout. bind casts the root, then searches each child in order, and
 * throws a NullPointerException naming the first id that returns null. When all are present it
 * returns a holder with final fields whose getRoot is that root.
 */
package com.obvevia.premarket.databinding;

import com.obvevia.premarket.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by the cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView centerImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView labelView;

  private ItemAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView leftImageView, @NonNull ImageView centerImageView,
      @NonNull ImageView rightImageView, @NonNull TextView labelView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.leftImageView = leftImageView;
    this.centerImageView = centerImageView;
    this.rightImageView = rightImageView;
    this.labelView = labelView;
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Because this cast runs first, a root of another type fails with ClassCastException before
      // any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.icon_card;
      // The frame lookup is inferred as FrameLayout, so a view of another class with this id
      // throws ClassCastException rather than taking the missing path.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.icon_left;
      ImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.icon_center;
      ImageView centerImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerImageView == null) {
        break missingId;
      }

      id = R.id.icon_right;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.icon_label;
      // Example: with the frame and all three images found but no label, id ends as the label id
      // and the message names it.
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new ItemAlertBinding((ConstraintLayout) rootView, contentLayout, frameLayout,
          leftImageView, centerImageView, rightImageView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Returns the same root that contentLayout refers to.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
