/*
 * Gives typed access to a mini-futures page made of an included list, an included filter bar and a
 * Lottie spinner, resolved once by bind from an inflated tree whose root is a FrameLayout. Because
 * bind only needs the ids content, footer and spinner, the same binding can serve any layout that
 * supplies them with a FrameLayout root.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.obvevia.premarket.R;

/**
 * The mini-futures page of a company: the paged list, its filter bar and the spinner.
 * Layout: fragment_company_mini_futures (also fragment_mini_futures).
 */
public final class FragmentCompanyQuanoVanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the binding of the included list, created from the view with id content, rather than the
   * list view itself.
   */
  @NonNull
  public final IncludeMiniFutureListBinding content;

  @NonNull
  public final IncludeMiniFutureFilterBarBinding footer;

  @NonNull
  public final LottieAnimationView spinner;

  private FragmentCompanyQuanoVanBinding(@NonNull FrameLayout rootView, @NonNull IncludeMiniFutureListBinding content, @NonNull IncludeMiniFutureFilterBarBinding footer, @NonNull LottieAnimationView spinner) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentCompanyQuanoVanBinding bind(@NonNull View rootView) {
    IncludeMiniFutureListBinding content = IncludeMiniFutureListBinding.bind(Views.require(rootView, R.id.content));
    IncludeMiniFutureFilterBarBinding footer = IncludeMiniFutureFilterBarBinding.bind(Views.require(rootView, R.id.footer));
    LottieAnimationView spinner = Views.require(rootView, R.id.spinner);
    // Lookups run before the FrameLayout cast, so a missing id is reported even when the root type
    // is wrong.
    return new FragmentCompanyQuanoVanBinding((FrameLayout) rootView, content, footer, spinner);
  }
}
