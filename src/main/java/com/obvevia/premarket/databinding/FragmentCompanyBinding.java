/*
 * Holds typed references to the company screen's app bar, included header, tab bar and pager. They
 * are looked up once from an inflated view tree. The static bind method is the only way to get an
 * instance: it resolves each id in order, wraps the header in its own binding and casts the root
 * last. Callers then read fields instead of repeating findViewById.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;

/**
 * FundsCompanyFragment: header with the fund name, tab bar and pager.
 * Layout: funds_company_fragment.
 */
public final class FragmentCompanyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Not a View but the binding of the included header, built by passing the view found under
   * header_section to IncludeToolbarHeaderBinding.bind.
   */
  @NonNull
  public final IncludeToolbarHeaderBinding headerSection;

  @NonNull
  public final TabLayout tabBarCompany;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCompanyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull IncludeToolbarHeaderBinding headerSection, @NonNull TabLayout tabBarCompany, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerSection = headerSection;
    this.tabBarCompany = tabBarCompany;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root handed to bind, typed as CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentCompanyBinding bind(@NonNull View rootView) {
    AppBarLayout appBar = Views.require(rootView, R.id.app_bar);
    IncludeToolbarHeaderBinding headerSection = IncludeToolbarHeaderBinding.bind(Views.require(rootView, R.id.header_section));
    TabLayout tabBarCompany = Views.require(rootView, R.id.tab_bar_company);
    ViewPager2 viewPager = Views.require(rootView, R.id.view_pager);
    // The cast comes after all lookups, so a root of another type fails with ClassCastException
    // only once every id has been found.
    return new FragmentCompanyBinding((CoordinatorLayout) rootView, appBar, headerSection, tabBarCompany, viewPager);
  }
}
