/*
 * Ties a view tree with a CoordinatorLayout root to typed references for its app bar, a toolbar
 * container and three included sections. bind is the only way to build it: it finds each child
 * beneath the root, wraps the three included layouts in their own binding classes, and passes
 * everything to the private constructor. getRoot then returns the root view that bind was given.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarSectionsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final ItemStatBinding firstSection;

  public final ItemGraphBinding secondSection;

  public final IncludedContentHeaderBinding thirdSection;

  public final LinearLayoutCompat toolbarContainer;

  /**
   * The parameters are not in field order, since toolbarContainer comes before the sections. bind
   * passes arguments in this constructor's order, so a new view must be added to both in matching
   * positions.
   */
  private AppBarSectionsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      LinearLayoutCompat toolbarContainer, ItemStatBinding firstSection,
      ItemGraphBinding secondSection, IncludedContentHeaderBinding thirdSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.toolbarContainer = toolbarContainer;
  }

  public static AppBarSectionsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return at its end. The lines after the block
    // therefore run only when a lookup came back null, and id still holds that lookup's resource
    // ID.
    missingId: {
      id = 2131296351;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296446;
      LinearLayoutCompat toolbarContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = 2131296647;
      View _first_section = ViewBindings.findChildViewById(rootView, id);
      if (_first_section == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found, before the next lookup runs.
      ItemStatBinding firstSection = ItemStatBinding.bind(_first_section);

      id = 2131296648;
      View _second_section = ViewBindings.findChildViewById(rootView, id);
      if (_second_section == null) {
        break missingId;
      }
      ItemGraphBinding secondSection = ItemGraphBinding.bind(_second_section);

      id = 2131296649;
      View _third_section = ViewBindings.findChildViewById(rootView, id);
      if (_third_section == null) {
        break missingId;
      }
      IncludedContentHeaderBinding thirdSection = IncludedContentHeaderBinding.bind(_third_section);

      // The root is cast, not looked up. findChildViewById searches only beneath rootView, so a
      // root that is not a CoordinatorLayout fails here with ClassCastException even though every
      // child was found.
      return new AppBarSectionsBinding((CoordinatorLayout) rootView, appBar, toolbarContainer,
          firstSection, secondSection, thirdSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
