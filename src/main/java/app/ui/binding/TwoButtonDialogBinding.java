package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import L0.a_2;
import L0.b_2;

/**
 * Binds a ConstraintLayout root with two buttons and a message text.
 */
public final class TwoButtonDialogBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  private TwoButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView messageText,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
  }

  /**
   * Lookups run confirm, message, cancel. When several are absent, only the first in this order is
   * named.
   */
  @NonNull
  public static TwoButtonDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = (Button) b_2.a(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = (TextView) b_2.a(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) b_2.a(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new TwoButtonDialogBinding((ConstraintLayout) view, confirmButton, messageText,
          cancelButton);
    }
    // Reached only through a break, with id still holding the absent view's id.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
