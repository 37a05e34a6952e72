/*
 * Binds a ConstraintLayout search bar holding a label, an icon and a text input, and also exposes
 * the root as containerLayout. bind stops at the first missing child and throws a
 * NullPointerException with its resource name; otherwise it casts the root and returns the holder.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText inputView;

  /**
   * Not looked up by id: it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull ImageView iconView, @NonNull EditText inputView,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.inputView = inputView;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.search_label;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.search_input;
      // An EditText subclass at this id is accepted; any other view type fails with
      // ClassCastException.
      EditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The cast comes after all three searches, so missing children are reported before a wrong
      // root type is noticed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new SearchBarBinding((ConstraintLayout) rootView, titleView, iconView, inputView,
          containerLayout);
    }
    // The message reports the last id tried, for example the icon id when only the label is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
