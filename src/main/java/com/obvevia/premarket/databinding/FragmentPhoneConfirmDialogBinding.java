/*
 * Binds a ConstraintLayout-rooted dialog with a confirm button, a message text and a cancel
 * button. bind looks them up in that order and throws a NullPointerException naming the first
 * missing ID; otherwise it builds the binding around the root.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obvevia.premarket.R;

public final class FragmentPhoneConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  private FragmentPhoneConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView messageText,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static FragmentPhoneConfirmDialogBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      // There is no explicit cast: findChildViewById is generic and infers Button from the
      // assignment. A view of another type under this ID fails with ClassCastException here rather
      // than the missing-view error.
      Button confirmButton = ViewBindings.findChildViewById(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new FragmentPhoneConfirmDialogBinding((ConstraintLayout) view, confirmButton, messageText,
          cancelButton);
    }
    // For example, with no cancel button, id still holds R.id.cancel_button after the first two
    // lookups succeed, and its resource name ends the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }
}
