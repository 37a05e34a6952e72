/*
 * Holds typed references to three child views of an inflated layout, resolved once by bind and
 * then read through public final fields. The root stays typed as a plain View, so bind casts
 * nothing and accepts any root, and getRoot hands back that same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final CardView card;

  @NonNull
  public final View secondView;

  private CardSectionBinding(@NonNull View rootView, @NonNull View firstView,
      @NonNull CardView card, @NonNull View secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.card = card;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSectionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was just tried.
    missingId: {
      id = 2131296610;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131296634;
      // Assigning the generic lookup result to a CardView casts it, so a child of another class
      // under this id throws ClassCastException rather than yielding null.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131296637;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      return new CardSectionBinding(rootView, firstView, card, secondView);
    }
    // Reached only through a break, so id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
