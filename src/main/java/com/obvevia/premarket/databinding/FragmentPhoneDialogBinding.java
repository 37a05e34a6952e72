/*
 * Binds a ConstraintLayout-rooted dialog with two buttons, a text input and a hint text. It reuses
 * the confirm_button, message_text and cancel_button IDs of the confirm dialog and adds
 * name_input. bind resolves them in that order and throws a NullPointerException naming the first
 * missing ID.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

public final class FragmentPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the confirm_button ID, so it refers to whatever view the layout places under
   * that ID.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText nameInput;

  /**
   * Looked up under the message_text ID.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button cancelButton;

  private FragmentPhoneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button saveButton,
      @NonNull EditText nameInput, @NonNull TextView hintText, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static FragmentPhoneDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      Button saveButton = ViewBindings.findChildViewById(view, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.name_input;
      // Typed as EditText by generic inference, so another view type under name_input throws
      // ClassCastException on assignment.
      EditText nameInput = ViewBindings.findChildViewById(view, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView hintText = ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Arguments follow the constructor order: saveButton is the confirm_button view and hintText
      // is the message_text view.
      return new FragmentPhoneDialogBinding((ConstraintLayout) view, saveButton, nameInput, hintText,
          cancelButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
