/*
 * Binds a CoordinatorLayout root containing three included sections, kept as top, middle and
 * bottom bindings, plus a LottieAnimationView. bind resolves them in that order and returns the
 * instance only when all four are found. Otherwise the first missing one is reported through its
 * resource name.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorLottieSectionsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LottieAnimationView animationView;

  public final ItemActionBinding bottom;

  public final ItemGraphBinding middle;

  public final ItemStatBinding top;

  /**
   * Parameters follow bind's lookup order (top, middle, bottom, then animation view), which is the
   * reverse of the field order.
   */
  private CoordinatorLottieSectionsBinding(CoordinatorLayout rootView, ItemStatBinding top,
      ItemGraphBinding middle, ItemActionBinding bottom, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottom = bottom;
    this.middle = middle;
    this.top = top;
  }

  public static CoordinatorLottieSectionsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = 2131296647;
      View _top = ViewBindings.findChildViewById(rootView, id);
      if (_top == null) {
        break missingId;
      }
      // Each section is bound by its own binding class right after its view is found. That class's
      // bind therefore runs before the later sections are looked up.
      ItemStatBinding top = ItemStatBinding.bind(_top);

      id = 2131296648;
      View _middle = ViewBindings.findChildViewById(rootView, id);
      if (_middle == null) {
        break missingId;
      }
      ItemGraphBinding middle = ItemGraphBinding.bind(_middle);

      id = 2131296657;
      View _bottom = ViewBindings.findChildViewById(rootView, id);
      if (_bottom == null) {
        break missingId;
      }
      ItemActionBinding bottom = ItemActionBinding.bind(_bottom);

      id = 2131296950;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, because findChildViewById looks only beneath
      // rootView. The CoordinatorLayout must be the view passed in.
      return new CoordinatorLottieSectionsBinding((CoordinatorLayout) rootView, top, middle,
          bottom, animationView);
    }
    // Reached only through a break, so id holds the ID of the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
