/*
 * Binds a SwipeLayout-rooted layout to an icon, three more ImageViews, two ConstraintLayouts and
 * six caption TextViews. bind looks these twelve children up beneath the root in a fixed order.
 * The root itself is not searched for; it is cast and stored twice, as rootView and as the
 * swipeLayout field. The first absent child stops the lookups and is reported by resource name;
 * otherwise the instance is built.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeItemBinding implements ViewBinding {
  private final SwipeLayout rootView;

  public final ConstraintLayout panel;

  public final ConstraintLayout row;

  public final ImageView icon;

  public final ImageView leftImage;

  public final ImageView middleImage;

  public final ImageView rightImage;

  public final SwipeLayout swipeLayout;

  public final TextView caption1;

  public final TextView caption2;

  public final TextView caption3;

  public final TextView caption4;

  public final TextView caption5;

  public final TextView caption6;

  /**
   * There are fourteen parameters, many sharing a type: four ImageViews, two ConstraintLayouts and
   * six TextViews, all in bind's lookup order. A swap among same-typed parameters compiles and
   * silently binds the wrong views.
   */
  private SwipeItemBinding(SwipeLayout rootView, ImageView icon, ConstraintLayout row,
      ImageView leftImage, ImageView middleImage, ImageView rightImage, ConstraintLayout panel,
      SwipeLayout swipeLayout, TextView caption1, TextView caption2, TextView caption3,
      TextView caption4, TextView caption5, TextView caption6) {
    this.rootView = rootView;
    this.panel = panel;
    this.row = row;
    this.icon = icon;
    this.leftImage = leftImage;
    this.middleImage = middleImage;
    this.rightImage = rightImage;
    this.swipeLayout = swipeLayout;
    this.caption1 = caption1;
    this.caption2 = caption2;
    this.caption3 = caption3;
    this.caption4 = caption4;
    this.caption5 = caption5;
    this.caption6 = caption6;
  }

  public static SwipeItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this block skips the final return, so the exception lines run only for a
    // missing child, with id holding its ID.
    missingId: {
      id = 2131296333;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296382;
      ConstraintLayout row = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = 2131296482;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131296627;
      ImageView middleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = 2131296666;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131296670;
      ConstraintLayout panel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      // swipeLayout is the root itself, because findChildViewById only searches beneath rootView,
      // so the root cannot be found by ID and is cast directly. This cast runs before the caption
      // lookups, so a root of another type throws ClassCastException before the captions are
      // checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = 2131297182;
      TextView caption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption1 == null) {
        break missingId;
      }

      id = 2131297183;
      TextView caption2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption2 == null) {
        break missingId;
      }

      id = 2131297184;
      TextView caption3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption3 == null) {
        break missingId;
      }

      id = 2131297185;
      TextView caption4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption4 == null) {
        break missingId;
      }

      id = 2131297186;
      TextView caption5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption5 == null) {
        break missingId;
      }

      id = 2131297187;
      TextView caption6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption6 == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the same object, so swipeLayout and
      // getRoot() return one view.
      return new SwipeItemBinding((SwipeLayout) rootView, icon, row, leftImage, middleImage,
          rightImage, panel, swipeLayout, caption1, caption2, caption3, caption4, caption5,
          caption6);
    }
    // The resource name for the failed ID is resolved here. An ID with no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public SwipeLayout getRoot() {
    return rootView;
  }
}
