/*
 * Binds a ConstraintLayout input form made of an image, an editable field, a label, a hint and a
 * submit button, and exposes the root again as formLayout. bind searches the children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. A complete set
 * yields a holder with final fields.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText editText;

  /**
   * Same object as the root, set by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final Button submitButton;

  private InputFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull EditText editText, @NonNull ConstraintLayout formLayout,
      @NonNull TextView labelView, @NonNull TextView hintView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.editText = editText;
    this.formLayout = formLayout;
    this.labelView = labelView;
    this.hintView = hintView;
    this.submitButton = submitButton;
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.input_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing image or field is reported even when the
      // root is not a ConstraintLayout, but with such a root any later step ends here in
      // ClassCastException.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      id = R.id.input_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.input_hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.input_submit;
      // If the label and hint exist but the submit button does not, id is still the submit id
      // after the break, which gives the message its name.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new InputFormBinding((ConstraintLayout) rootView, imageView, editText, formLayout,
          labelView, hintView, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
