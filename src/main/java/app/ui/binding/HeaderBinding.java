/*
 * Resolves an icon, six text views and a container from a layout whose root is a ConstraintLayout,
 * storing them in final fields. bind checks each child in turn and throws a NullPointerException
 * naming the first absent id. The bodyContainer field is not a separate child but the root itself,
 * so getRoot() and bodyContainer return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  /**
   * Same object as rootView, so layout changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView dateText,
      @NonNull TextView timeText, @NonNull ConstraintLayout bodyContainer,
      @NonNull TextView amountText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.bodyContainer = bodyContainer;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order; when several children are missing, only the first in this
    // sequence is reported.
    missingId: {
      id = 2131296508;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296734;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296735;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296736;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131296737;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // There is no lookup here because the container is the root, and findChildViewById searches
      // only beneath the root. This step cannot take the break path; a root of another class
      // throws ClassCastException here instead.
      ConstraintLayout bodyContainer = (ConstraintLayout) rootView;

      id = 2131296739;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131296740;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, and both casts yield the same reference.
      return new HeaderBinding((ConstraintLayout) rootView, iconImage, titleText, subtitleText,
          dateText, timeText, bodyContainer, amountText, statusText);
    }
    // id is the last id tried; for example, it is 2131296736 when dateText is missing. The
    // container step never changes id, so the container is never the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
