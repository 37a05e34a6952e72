/*
 * Gives typed access to a warrants page: an included list, an included filter bar and a Lottie
 * spinner, resolved by bind from an inflated tree with a FrameLayout root. The list and bar are
 * wrapped in their own bindings, so callers reach their inner views through top and bottom.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obvevia.premarket.R;

/**
 * The warrants page of a company: the paged list, its filter bar and the spinner.
 * Layout: fragment_company_warrants (also fragment_warrants).
 */
public final class FragmentCompanyWarrantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeWarrantListBinding top;

  /**
   * Binding of the included filter bar found under id bottom, not the bar view itself.
   */
  @NonNull
  public final IncludeWarrantFilterBarBinding bottom;

  @NonNull
  public final LottieAnimationView spinner;

  private FragmentCompanyWarrantsBinding(@NonNull FrameLayout rootView, @NonNull IncludeWarrantListBinding top, @NonNull IncludeWarrantFilterBarBinding bottom, @NonNull LottieAnimationView spinner) {
    this.rootView = rootView;
    this.top = top;
    this.bottom = bottom;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentCompanyWarrantsBinding bind(@NonNull View rootView) {
    IncludeWarrantListBinding top = IncludeWarrantListBinding.bind(Views.require(rootView, R.id.top));
    IncludeWarrantFilterBarBinding bottom = IncludeWarrantFilterBarBinding.bind(Views.require(rootView, R.id.bottom));
    LottieAnimationView spinner = Views.require(rootView, R.id.spinner);
    // Reached only when every id resolved; a root that is not a FrameLayout then throws
    // ClassCastException here.
    return new FragmentCompanyWarrantsBinding((FrameLayout) rootView, top, bottom, spinner);
  }
}
