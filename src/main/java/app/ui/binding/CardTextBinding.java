package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import L0.a_2;
import L0.b_2;

public final class CardTextBinding implements a_2 {
  private final CardView rootView;

  public final TextView text;

  private CardTextBinding(CardView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  /**
   * Binds a CardView root holding one TextView. If that TextView is absent, throws a
   * NullPointerException naming its ID.
   */
  public static CardTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = 2131297011;
      TextView text = (TextView) b_2.a(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a CardView.
      return new CardTextBinding((CardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
