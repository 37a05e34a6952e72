/*
 * Wraps a layout rooted in a ConstraintLayout, keeping four text views, two LinearLayouts, two
 * plain views and a CardView found by id, plus the root again as contentContainer. bind looks the
 * nine children up in order and raises a NullPointerException that names the first absent id. It
 * then casts the root and builds the binding once. The fields are final, so each read returns the
 * same references for as long as the binding is held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Declared as a plain View, so any view class with this id is accepted and no narrower cast is
   * applied.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final LinearLayout secondDetailsLayout;

  @NonNull
  public final View secondDivider;

  /**
   * The lookup result is cast to CardView, so a different view class under this id throws
   * ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  private ItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull LinearLayout detailsLayout, @NonNull View divider,
      @NonNull TextView secondValueText, @NonNull LinearLayout secondDetailsLayout,
      @NonNull View secondDivider, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.secondValueText = secondValueText;
    this.secondDetailsLayout = secondDetailsLayout;
    this.secondDivider = secondDivider;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The nine lookups run in field order, and the first null decides the id named in the error.
    missingId: {
      id = 2131296675;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296774;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296790;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131296791;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296792;
      // Because the variable is typed View, this lookup can fail only by returning null, never
      // through a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131296854;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = 2131296855;
      LinearLayout secondDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsLayout == null) {
        break missingId;
      }

      id = 2131296856;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131296862;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches below it, so it is
      // taken directly. This step leaves id unchanged and needs no null check, since bind's
      // parameter is declared non-null.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // rootView and contentContainer receive the same reference. The cast already succeeded on
      // the earlier step, so this one cannot fail.
      return new ItemSummaryBinding((ConstraintLayout) rootView, titleText, subtitleText, valueText,
          detailsLayout, divider, secondValueText, secondDetailsLayout, secondDivider, cardView,
          contentContainer);
    }
    // If cardView alone is missing, id is 2131296862 here, and that resource's name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
