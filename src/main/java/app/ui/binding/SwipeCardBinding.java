/*
 * Binds a layout whose root is a SwipeLayout to ten views beneath it: two ConstraintLayouts, two
 * CardViews, an ImageView, a plain View and four TextViews. bind finds them in a fixed order, and
 * the first absent one ends the search with a NullPointerException naming its resource. When all
 * are present, the root is cast to SwipeLayout and the instance is built.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeCardBinding implements ViewBinding {
  private final SwipeLayout rootView;

  public final ConstraintLayout actions;

  public final CardView badgeCard;

  public final CardView card;

  public final ConstraintLayout content;

  public final ImageView image;

  public final View overlay;

  public final TextView badge;

  public final TextView subtitle;

  public final TextView time;

  public final TextView title;

  /**
   * Parameter order matches bind's lookup order, not the field order. Several parameters share a
   * type (two ConstraintLayouts, two CardViews, four TextViews), so a misplaced argument would
   * still compile.
   */
  private SwipeCardBinding(SwipeLayout rootView, ConstraintLayout actions, CardView badgeCard,
      ImageView image, View overlay, ConstraintLayout content, TextView badge,
      TextView subtitle, TextView time, CardView card, TextView title) {
    this.rootView = rootView;
    this.actions = actions;
    this.badgeCard = badgeCard;
    this.card = card;
    this.content = content;
    this.image = image;
    this.overlay = overlay;
    this.badge = badge;
    this.subtitle = subtitle;
    this.time = time;
    this.title = title;
  }

  public static SwipeCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return at its end. The code after it therefore
    // runs only on a failed lookup, while id still holds that lookup's ID.
    missingId: {
      id = 2131296382;
      ConstraintLayout actions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = 2131296466;
      // Each cast assumes the view with this ID has the field's class; a different class throws
      // ClassCastException, not the missing-view exception.
      CardView badgeCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = 2131296482;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131296625;
      // overlay is stored as a plain View, so any view class with this ID is accepted.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131296797;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131297090;
      TextView badge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131297108;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297113;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131297151;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = 2131297152;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The SwipeLayout cast comes after every lookup. A root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new SwipeCardBinding((SwipeLayout) rootView, actions, badgeCard, image, overlay,
          content, badge, subtitle, time, card, title);
    }
    // id still holds the ID whose lookup returned null, and it is turned into a resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }
}
