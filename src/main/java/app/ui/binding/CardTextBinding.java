/*
 * Wraps a CardView root and its single TextView child in a binding. bind finds the TextView
 * beneath the root by ID and throws with that ID's resource name when it is absent.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardTextBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView text;

  private CardTextBinding(CardView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public static CardTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = 2131297011;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a CardView fails here with
      // ClassCastException.
      return new CardTextBinding((CardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
