/*
 * Binds the filter layout, which has a LinearLayout root, to fourteen typed child references.
 * These are a nested filter header binding, the product card and its title, the search layout with
 * its input, two texts, a card, three RangeSeekBar sliders, the price layout with its max label,
 * and the submit button. bind resolves them in field order and hands them, with the cast root, to
 * the private constructor, and getRoot returns the root.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.ui.customViews.AutoCompleteTextViewCustom;
import com.obvevia.premarket.ui.customViews.seekBar.RangeSeekBar;

/**
 * QuanoVanFilterFragment: product card (with the product's title) or search, long/short toggles, maturity (sliderTwo), strike (sliderThree) and volume (priceRange) sliders, submit button.
 * Layout: fragment_mini_futures_filter.
 */
public final class FragmentQuanoVanFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a single view but the binding of the header child, so the header's own views are reached
   * through this object.
   */
  @NonNull
  public final IncludeFilterHeaderBinding rangeBinding;

  @NonNull
  public final LinearLayout cardViewProduct;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final LinearLayout equitiesSearchLayout;

  @NonNull
  public final AutoCompleteTextViewCustom filterInput;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final LinearLayout cardFour;

  /**
   * sliderTwo, sliderThree and priceRange share the RangeSeekBar type, so the constructor tells
   * them apart only by argument position.
   */
  @NonNull
  public final RangeSeekBar sliderTwo;

  @NonNull
  public final RangeSeekBar sliderThree;

  @NonNull
  public final LinearLayout equityPriceLayout;

  @NonNull
  public final TextView maxLabel;

  @NonNull
  public final RangeSeekBar priceRange;

  @NonNull
  public final Button submitButton;

  private FragmentQuanoVanFilterBinding(@NonNull LinearLayout rootView, @NonNull IncludeFilterHeaderBinding rangeBinding, @NonNull LinearLayout cardViewProduct, @NonNull TextView productTitle, @NonNull LinearLayout equitiesSearchLayout, @NonNull AutoCompleteTextViewCustom filterInput, @NonNull TextView text1, @NonNull TextView text2, @NonNull LinearLayout cardFour, @NonNull RangeSeekBar sliderTwo, @NonNull RangeSeekBar sliderThree, @NonNull LinearLayout equityPriceLayout, @NonNull TextView maxLabel, @NonNull RangeSeekBar priceRange, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.rangeBinding = rangeBinding;
    this.cardViewProduct = cardViewProduct;
    this.productTitle = productTitle;
    this.equitiesSearchLayout = equitiesSearchLayout;
    this.filterInput = filterInput;
    this.text1 = text1;
    this.text2 = text2;
    this.cardFour = cardFour;
    this.sliderTwo = sliderTwo;
    this.sliderThree = sliderThree;
    this.equityPriceLayout = equityPriceLayout;
    this.maxLabel = maxLabel;
    this.priceRange = priceRange;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentQuanoVanFilterBinding bind(@NonNull View rootView) {
    // The header is bound before the remaining thirteen lookups, so anything
    // IncludeFilterHeaderBinding.bind throws comes ahead of any missing-view error for the other
    // children.
    IncludeFilterHeaderBinding rangeBinding = IncludeFilterHeaderBinding.bind(Views.require(rootView, R.id.range_binding));
    LinearLayout cardViewProduct = Views.require(rootView, R.id.card_view_product);
    TextView productTitle = Views.require(rootView, R.id.product_title);
    LinearLayout equitiesSearchLayout = Views.require(rootView, R.id.equities_search_layout);
    AutoCompleteTextViewCustom filterInput = Views.require(rootView, R.id.filter_input);
    TextView text1 = Views.require(rootView, R.id.text1);
    TextView text2 = Views.require(rootView, R.id.text2);
    LinearLayout cardFour = Views.require(rootView, R.id.card_four);
    RangeSeekBar sliderTwo = Views.require(rootView, R.id.slider_two);
    RangeSeekBar sliderThree = Views.require(rootView, R.id.slider_three);
    LinearLayout equityPriceLayout = Views.require(rootView, R.id.equity_price_layout);
    TextView maxLabel = Views.require(rootView, R.id.max_label);
    RangeSeekBar priceRange = Views.require(rootView, R.id.price_range);
    Button submitButton = Views.require(rootView, R.id.submit_button);
    // Arguments follow the constructor's parameter order exactly, and the cast to LinearLayout
    // runs only after all fourteen lookups have succeeded.
    return new FragmentQuanoVanFilterBinding((LinearLayout) rootView, rangeBinding, cardViewProduct, productTitle, equitiesSearchLayout, filterInput, text1, text2, cardFour, sliderTwo, sliderThree, equityPriceLayout, maxLabel, priceRange, submitButton);
  }
}
