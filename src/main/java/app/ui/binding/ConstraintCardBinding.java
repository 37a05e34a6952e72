/*
 * Gives typed access to a ConstraintLayout-rooted layout: title, subtitle, date and status
 * TextViews, a plain divider View and a nested CardView. bind looks each of the six children up
 * beneath the root in a fixed order. It builds the instance only when all of them are present;
 * otherwise it throws with the missing child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardView card;

  public final View divider;

  public final TextView date;

  public final TextView status;

  public final TextView subtitle;

  public final TextView title;

  /**
   * The constructor takes the views in bind's lookup order, not field order. title, subtitle, date
   * and status share the TextView type, so swapping two of them would compile silently and bind
   * the wrong views.
   */
  private ConstraintCardBinding(ConstraintLayout rootView, TextView title, View divider,
      TextView subtitle, TextView date, CardView card, TextView status) {
    this.rootView = rootView;
    this.card = card;
    this.divider = divider;
    this.date = date;
    this.status = status;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this block skips the return, so the code after it runs only on a failed
    // lookup, with id left at that lookup's ID.
    missingId: {
      id = 2131296437;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131296625;
      // The divider is kept as a plain View with no cast, so any view class with this ID is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297101;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297125;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131297126;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131297140;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root cast runs only after all six children were found. A root of another type then
      // throws ClassCastException instead of the missing-view message.
      return new ConstraintCardBinding((ConstraintLayout) rootView, title, divider, subtitle,
          date, card, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
