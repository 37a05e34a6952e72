/*
 * Binds a coordinator screen's app bar and two included sections. Each section is wrapped in its
 * own binding, so callers reach the inner views through firstSection and thirdSection.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

/**
 * CompanyTopWarrantsFragment: header (thirdSection) and the top warrants list (firstSection).
 * Layout: fragment_company_top_warrants.
 */
public final class AppBarSectionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludeWarrantListBinding firstSection;

  @NonNull
  public final IncludeToolbarHeaderBinding thirdSection;

  private AppBarSectionsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull IncludeWarrantListBinding firstSection, @NonNull IncludeToolbarHeaderBinding thirdSection) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstSection = firstSection;
    this.thirdSection = thirdSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static AppBarSectionsBinding bind(@NonNull View rootView) {
    // The app bar is required first, before either section.
    AppBarLayout appBar = Views.require(rootView, R.id.app_bar);
    // The section view is required first, and then its binding's bind checks that section's own
    // views. A fault inside the list section therefore throws before third_section is looked up.
    IncludeWarrantListBinding firstSection = IncludeWarrantListBinding.bind(Views.require(rootView, R.id.first_section));
    IncludeToolbarHeaderBinding thirdSection = IncludeToolbarHeaderBinding.bind(Views.require(rootView, R.id.third_section));
    // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
    return new AppBarSectionsBinding((CoordinatorLayout) rootView, appBar, firstSection, thirdSection);
  }
}
