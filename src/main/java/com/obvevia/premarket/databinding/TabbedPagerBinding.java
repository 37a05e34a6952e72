/*
 * Binds the underlyings screen: a CoordinatorLayout root with an app bar, an included page header
 * bound through IncludedContentHeaderBinding, a TabLayout and a ViewPager2. bind fetches them
 * through Views.require in order and builds the binding only after all four are found. This class
 * does not connect the tabs to the pager.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.IncludedContentHeaderBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;

/**
 * UnderlyingsFragment: header, the list tabs and their pager.
 * Layout: fragment_underlyings.
 */
public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IncludedContentHeaderBinding pageHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull IncludedContentHeaderBinding pageHeader, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageHeader = pageHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // The order of these four lookups decides which id is reported when several are missing;
    // app_bar is checked first.
    AppBarLayout appBar = Views.require(rootView, R.id.app_bar);
    IncludedContentHeaderBinding pageHeader = IncludedContentHeaderBinding.bind(Views.require(rootView, R.id.page_header));
    TabLayout tabLayout = Views.require(rootView, R.id.tab_layout);
    ViewPager2 viewPager = Views.require(rootView, R.id.view_pager);
    // The CoordinatorLayout cast runs after every lookup, so a root of another type fails with
    // ClassCastException rather than with a missing-view message.
    return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, pageHeader, tabLayout, viewPager);
  }
}
