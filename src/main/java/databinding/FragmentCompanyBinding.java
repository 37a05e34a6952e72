/*
 * Binds a screen rooted in a CoordinatorLayout that holds an app bar, a frame, a tab layout, a
 * ViewPager2, and an included section wrapped in an IncludedContentHeaderBinding. bind finds them
 * in that order, binds the included section as soon as it is found, and throws a
 * NullPointerException naming the first missing id. It only collects references and does not link
 * the tabs to the pager.
 */
package databinding;

import app.ui.binding.IncludedContentHeaderBinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final IncludedContentHeaderBinding headerSection;

  /**
   * bind only locates the pager; no adapter is attached to it and it is not linked to tabs here.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentCompanyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame, @NonNull TabLayout tabs,
      @NonNull IncludedContentHeaderBinding headerSection, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.tabs = tabs;
    this.headerSection = headerSection;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first null decides the id in the message.
    missingId: {
      id = 2131296351;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296446;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131296994;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = 2131297050;
      // A plain View lookup, so a missing include follows the same break path as the other
      // children.
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so an error raised inside it surfaces even
      // when the pager is also missing.
      IncludedContentHeaderBinding binding_headerSection = IncludedContentHeaderBinding.bind(headerSection);

      id = 2131297167;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentCompanyBinding((CoordinatorLayout) rootView, appBar, contentFrame, tabs,
          binding_headerSection, pager);
    }
    // For example, a missing pager leaves id at 2131297167, which getResourceName turns into a
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
