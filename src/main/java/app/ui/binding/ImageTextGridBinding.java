/*
 * Binds a ConstraintLayout root to two ImageViews and seven TextViews below it, and exposes the
 * root twice: through getRoot and through the container field. bind looks the nine children up in
 * a fixed order, stops at the first absent one and throws with its resource name. Otherwise it
 * builds the instance with the root passed for both rootView and container.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextGridBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView avatar;

  public final TextView date;

  public final TextView detail;

  public final TextView extra;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView name;

  public final TextView price;

  public final TextView quantity;

  public final TextView rating;

  /**
   * Seven TextView parameters sit next to each other after the two ImageViews, so the compiler
   * cannot catch a swapped pair. bind passes them in its lookup order.
   */
  private ImageTextGridBinding(ConstraintLayout rootView, ImageView icon, ImageView avatar,
      TextView name, TextView detail, TextView price, TextView quantity, TextView rating,
      TextView date, TextView extra, ConstraintLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.detail = detail;
    this.extra = extra;
    this.container = container;
    this.icon = icon;
    this.name = name;
    this.price = price;
    this.quantity = quantity;
    this.rating = rating;
  }

  public static ImageTextGridBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Any break leaves this block before its return. Control then falls to the lines after it with
    // id set to the ID of the child that was not found.
    missingId: {
      id = 2131296625;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296639;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131297072;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131297077;
      TextView detail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = 2131297087;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = 2131297094;
      TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = 2131297112;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = 2131297133;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = 2131297136;
      TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // container is the root itself rather than a looked-up child, because findChildViewById
      // searches only beneath rootView. container and getRoot() therefore refer to the same
      // object.
      return new ImageTextGridBinding((ConstraintLayout) rootView, icon, avatar, name, detail,
          price, quantity, rating, date, extra, (ConstraintLayout) rootView);
    }
    // getResourceName resolves the saved ID into its full resource name for the message, and
    // throws Resources.NotFoundException for an ID with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
