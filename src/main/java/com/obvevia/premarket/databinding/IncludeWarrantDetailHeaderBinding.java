/*
 * Holds a LinearLayout root, a nested IncludedToolbarBinding and four required TextViews. bind
 * looks up the five ids in field order and wraps the toolbar child as soon as it is found. Only
 * then does it cast the root and call the private constructor, and getRoot returns that root.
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
 * Header of the warrant detail: toolbar, ticker, put/call chip, category tag, underlying name.
 * Layout: include_warrant_detail_header.
 */
public final class IncludeWarrantDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding toolbarLayout;

  @NonNull
  public final TextView txtTicker;

  @NonNull
  public final TextView txtPutCall;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView txtParentName;

  private IncludeWarrantDetailHeaderBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarLayout, @NonNull TextView txtTicker, @NonNull TextView txtPutCall, @NonNull TextView category, @NonNull TextView txtParentName) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.txtTicker = txtTicker;
    this.txtPutCall = txtPutCall;
    this.category = category;
    this.txtParentName = txtParentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludeWarrantDetailHeaderBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent id, so if toolbar_layout is missing, the four texts are
    // never checked and the nested binding is never created.
    IncludedToolbarBinding toolbarLayout = IncludedToolbarBinding.bind(Views.require(rootView, R.id.toolbar_layout));
    TextView txtTicker = Views.require(rootView, R.id.txt_ticker);
    TextView txtPutCall = Views.require(rootView, R.id.txt_put_call);
    TextView category = Views.require(rootView, R.id.category);
    TextView txtParentName = Views.require(rootView, R.id.txt_parent_name);
    // The root cast follows the lookups, so a missing child is reported before a root of another
    // type would throw.
    return new IncludeWarrantDetailHeaderBinding((LinearLayout) rootView, toolbarLayout, txtTicker, txtPutCall, category, txtParentName);
  }
}
