/*
 * Pairs a LinearLayout root with a required title text and a nested IncludedToolbarBinding built
 * over its toolbar_layout child, and it can only be created through bind.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedToolbarBinding;
import com.obvevia.premarket.R;

/**
 * Header of the mini-futures filter: toolbar and title.
 * Layout: include_filter_header.
 */
public final class IncludeFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding toolbarLayout;

  @NonNull
  public final TextView titleText;

  private IncludeFilterHeaderBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeFilterHeaderBinding bind(@NonNull View rootView) {
    // toolbar_layout must be found before the nested binding is built, and the nested bind then
    // runs on that child view, not on this root.
    IncludedToolbarBinding toolbarLayout = IncludedToolbarBinding.bind(Views.require(rootView, R.id.toolbar_layout));
    TextView titleText = Views.require(rootView, R.id.title_text);
    return new IncludeFilterHeaderBinding((LinearLayout) rootView, toolbarLayout, titleText);
  }
}
