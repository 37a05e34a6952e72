/*
 * Collects the filter screen's views into typed fields: an included header, a product card and
 * title, a search layout with its autocomplete input, three option toggles, three range sliders, a
 * switch and an apply button. bind resolves thirteen ids in source order and casts the root to
 * LinearLayout last. The header is the only field wrapped in its own binding; every other field is
 * the view itself.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import app.ui.binding.IncludedContentHeaderBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.customViews.AutoCompleteTextViewCustom;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

/**
 * FilterFragment: header, fixed product or underlying search, type toggles, maturity/strike/volume sliders, top-only switch, apply button.
 * Layout: fragment_filter.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included header; its class is imported from the app.ui.binding package rather
   * than declared in this one.
   */
  @NonNull
  public final IncludedContentHeaderBinding header;

  @NonNull
  public final LinearLayout productCard;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as the app's own AutoCompleteTextViewCustom, so the view under search_input must be an
   * instance of that class for bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextViewCustom searchInput;

  @NonNull
  public final TextView optionCall;

  @NonNull
  public final TextView optionPut;

  @NonNull
  public final TextView optionRange;

  /**
   * The three sliders share the custom RangeSeekBar type and are told apart only by their ids
   * maturity_range, strike_range and volume_range.
   */
  @NonNull
  public final RangeSeekBar maturityRange;

  @NonNull
  public final RangeSeekBar strikeRange;

  @NonNull
  public final RangeSeekBar volumeRange;

  @NonNull
  public final SwitchCompat topOnly;

  @NonNull
  public final Button applyButton;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull IncludedContentHeaderBinding header, @NonNull LinearLayout productCard, @NonNull TextView productTitle, @NonNull LinearLayout searchLayout, @NonNull AutoCompleteTextViewCustom searchInput, @NonNull TextView optionCall, @NonNull TextView optionPut, @NonNull TextView optionRange, @NonNull RangeSeekBar maturityRange, @NonNull RangeSeekBar strikeRange, @NonNull RangeSeekBar volumeRange, @NonNull SwitchCompat topOnly, @NonNull Button applyButton) {
    this.rootView = rootView;
    this.header = header;
    this.productCard = productCard;
    this.productTitle = productTitle;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.optionCall = optionCall;
    this.optionPut = optionPut;
    this.optionRange = optionRange;
    this.maturityRange = maturityRange;
    this.strikeRange = strikeRange;
    this.volumeRange = volumeRange;
    this.topOnly = topOnly;
    this.applyButton = applyButton;
  }

  /**
   * Returns the view given to bind, already typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The header's view is wrapped as soon as it is found, so IncludedContentHeaderBinding.bind
    // runs before any other id is checked.
    IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(Views.require(rootView, R.id.header));
    LinearLayout productCard = Views.require(rootView, R.id.product_card);
    TextView productTitle = Views.require(rootView, R.id.product_title);
    LinearLayout searchLayout = Views.require(rootView, R.id.search_layout);
    AutoCompleteTextViewCustom searchInput = Views.require(rootView, R.id.search_input);
    TextView optionCall = Views.require(rootView, R.id.option_call);
    TextView optionPut = Views.require(rootView, R.id.option_put);
    TextView optionRange = Views.require(rootView, R.id.option_range);
    RangeSeekBar maturityRange = Views.require(rootView, R.id.maturity_range);
    RangeSeekBar strikeRange = Views.require(rootView, R.id.strike_range);
    RangeSeekBar volumeRange = Views.require(rootView, R.id.volume_range);
    SwitchCompat topOnly = Views.require(rootView, R.id.top_only);
    Button applyButton = Views.require(rootView, R.id.apply_button);
    // The root is cast last, after all thirteen lookups; a root that is not a LinearLayout throws
    // ClassCastException here.
    return new FragmentFilterBinding((LinearLayout) rootView, header, productCard, productTitle, searchLayout, searchInput, optionCall, optionPut, optionRange, maturityRange, strikeRange, volumeRange, topOnly, applyButton);
  }
}
