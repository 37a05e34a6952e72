/*
 * Holds typed references to a LinearLayout root and four required child views so callers can reach
 * them without their own lookups. The static bind checks each child by id in a fixed order and
 * either returns a fully filled instance or throws a NullPointerException naming the first id not
 * found. getRoot returns the root passed to bind.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind fills it with the root itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  private ActionPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull Button positiveButton,
      @NonNull Button negativeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @NonNull
  public static ActionPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a LinearLayout fails with
      // ClassCastException before any child is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.action_panel_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_panel_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.panel_positive_button;
      // If title and subtitle are found but this lookup returns null, id still holds the positive
      // button id when the block is left, so the message names it and the negative button is never
      // searched.
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.panel_negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      return new ActionPanelBinding((LinearLayout) rootView, contentLayout, titleView, subtitleView,
          positiveButton, negativeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
