package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import L0.a_2;
import L0.b_2;

/**
 * Binds a ConstraintLayout root with save and cancel buttons, a name input and a hint text.
 */
public final class EditDialogBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button cancelButton;

  private EditDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull EditText nameInput, @NonNull TextView hintText, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
  }

  /**
   * Stops at the first absent view in the order below and names it in a NullPointerException. A
   * view of another type throws ClassCastException instead.
   */
  @NonNull
  public static EditDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The save button is found under R.id.confirm_button and the hint under R.id.message_text,
      // so the layout must use those ids.
      id = R.id.confirm_button;
      Button saveButton = (Button) b_2.a(view, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = (EditText) b_2.a(view, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView hintText = (TextView) b_2.a(view, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = (Button) b_2.a(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new EditDialogBinding((ConstraintLayout) view, saveButton, nameInput, hintText,
          cancelButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
