/*
 * Pairs a LinearLayout root with a required title text and a nested IncludedToolbarBinding over
 * its toolbar_container child; unlike the filter, mini-future and warrant headers here, the
 * toolbar id is toolbar_container, so a layout that has only toolbar_layout fails bind.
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
 * A screen header whose toolbar row is named toolbarContainer, and the title under it.
 * Layout: include_toolbar_header.
 */
public final class IncludeToolbarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding toolbarContainer;

  @NonNull
  public final TextView title;

  private IncludeToolbarHeaderBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbarContainer = toolbarContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeToolbarHeaderBinding bind(@NonNull View rootView) {
    // toolbar_container is checked before title, so if both are absent, only toolbar_container is
    // named.
    IncludedToolbarBinding toolbarContainer = IncludedToolbarBinding.bind(Views.require(rootView, R.id.toolbar_container));
    TextView title = Views.require(rootView, R.id.title);
    return new IncludeToolbarHeaderBinding((LinearLayout) rootView, toolbarContainer, title);
  }
}
