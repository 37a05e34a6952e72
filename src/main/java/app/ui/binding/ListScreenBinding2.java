/*
 * Binds a screen rooted in a CoordinatorLayout. It holds an app bar, a header container, three
 * text views, an icon, a RecyclerView, and an included section held as an
 * IncludedContentHeaderBinding. bind looks up all eight children in order and throws a
 * NullPointerException naming the first that is missing. After that the fields are fixed, and
 * callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  /**
   * bind only locates this list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * Nested binding built from the included view while this class is being bound.
   */
  @NonNull
  public final IncludedContentHeaderBinding toolbarSection;

  @NonNull
  public final TextView emptyText;

  private ListScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout headerContainer, @NonNull TextView titleText,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText,
      @NonNull RecyclerView itemList, @NonNull IncludedContentHeaderBinding toolbarSection,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.toolbarSection = toolbarSection;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order; if the app bar and the list are both absent, only the app
    // bar's id is reported.
    missingId: {
      id = 2131296351;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296446;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131296483;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296634;
      // The ImageView type of the variable makes the lookup cast, so a view of another class under
      // this id throws ClassCastException.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296800;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296876;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = 2131297050;
      // Looked up as a plain View first, so a missing include reports its id like any other child.
      View toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Failures inside this nested bind come from IncludedContentHeaderBinding itself, not from
      // the break path below.
      IncludedContentHeaderBinding binding_toolbarSection = IncludedContentHeaderBinding.bind(toolbarSection);

      id = 2131297106;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, and the cast is checked only after all eight lookups
      // succeed.
      return new ListScreenBinding2((CoordinatorLayout) rootView, appBar, headerContainer, titleText,
          iconImage, subtitleText, itemList, binding_toolbarSection, emptyText);
    }
    // For example, a missing emptyText leaves id at 2131297106, which is then turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
