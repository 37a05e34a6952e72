/*
 * Gives typed access to a LinearLayout panel with a title, a message and confirm and cancel
 * buttons. bind searches the four children in order, stops at the first missing one and reports
 * its resource name in a NullPointerException. Otherwise it returns a holder with final fields
 * whose getRoot is the bound root.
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

public final class ConfirmPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private ConfirmPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleView, @NonNull TextView messageView, @NonNull Button confirmButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.messageView = messageView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static ConfirmPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The title and message lookups use the same ids ActionPanelBinding reads for its title and
      // subtitle, and the cancel lookup shares its negative button id, so one view tree can
      // satisfy both binds if it holds both the positive and the confirm button.
      id = R.id.action_panel_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.action_panel_subtitle;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.panel_confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.panel_negative_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ConfirmPanelBinding((LinearLayout) rootView, contentLayout, titleView, messageView,
          confirmButton, cancelButton);
    }
    // Resources.getResourceName throws Resources.NotFoundException when the id is not defined, and
    // that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
