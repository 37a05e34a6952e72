/*
 * Collects views from a layout rooted in a LinearLayout, including one included row wrapped in a
 * FooterBinding, and exposes them through final fields. bind resolves them in a fixed order and
 * reuses the root as contentLayout. It throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * This is the root itself, so it and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding whose own children are resolved by FooterBinding.bind during this class's
   * bind.
   */
  @NonNull
  public final FooterBinding headerRow;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView lastText;

  private ListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull FooterBinding headerRow,
      @NonNull TextView summaryText, @NonNull ConstraintLayout actionContainer,
      @NonNull TextView firstText, @NonNull TextView lastText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.headerRow = headerRow;
    this.summaryText = summaryText;
    this.actionContainer = actionContainer;
    this.firstText = firstText;
    this.lastText = lastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131296405;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Taken from the root because findChildViewById searches only beneath it. At this point, a
      // root that is not a LinearLayout throws ClassCastException before any later lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = 2131296656;
      // Found as a plain View, so its absence goes through the same break as the other children.
      View headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }
      // Runs only once the included view exists. Errors raised inside FooterBinding.bind are not
      // routed through this method's error path.
      FooterBinding binding_headerRow = FooterBinding.bind(headerRow);

      id = 2131296897;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131296898;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = 2131297120;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297133;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new ListRowBinding((LinearLayout) rootView, titleText, contentLayout, binding_headerRow,
          summaryText, actionContainer, firstText, lastText);
    }
    // For example, a missing summaryText leaves id at 2131296897, and that resource's name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
