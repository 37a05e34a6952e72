/*
 * Binds a ConstraintLayout root to one ImageView and five TextViews found beneath it. bind checks
 * them in a fixed order, stops at the first absent one and throws naming its resource. Otherwise
 * it returns an instance whose public fields hold the found views, and getRoot returns the root.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView avatar;

  public final TextView address;

  public final TextView email;

  public final TextView name;

  public final TextView notes;

  public final TextView phone;

  /**
   * Argument order here follows the lookups in bind (name, email, phone, avatar, address, notes),
   * not the field order. Five of the six are TextViews, so a misordered call still compiles.
   */
  private ConstraintTextBinding(ConstraintLayout rootView, TextView name, TextView email,
      TextView phone, ImageView avatar, TextView address, TextView notes) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.address = address;
    this.email = email;
    this.name = name;
    this.notes = notes;
    this.phone = phone;
  }

  public static ConstraintTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break jumps past the return at the end of this block. The trailing lines therefore run
    // only when a lookup returned null, and id still names the child that failed.
    missingId: {
      id = 2131296355;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131296377;
      TextView email = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = 2131296598;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = 2131296641;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296663;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = 2131296859;
      TextView notes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      // Casting the root last means a wrongly typed root is only detected, as ClassCastException,
      // after all six children were found.
      return new ConstraintTextBinding((ConstraintLayout) rootView, name, email, phone, avatar,
          address, notes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name resolved from id, not the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
