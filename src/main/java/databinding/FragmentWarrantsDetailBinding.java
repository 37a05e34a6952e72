/*
 * Binds the warrant detail layout. bind finds two include roots and thirty TextViews under a
 * LinearLayout root and passes them by position to the private constructor, which only stores them
 * in the public fields. If any required view is missing, binding stops with the exception noted on
 * bind and no binding object is returned.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.IncludeWarrantDetailHeaderBinding;
import com.obvevia.premarket.databinding.IncludeWarrantPriceInfoBinding;
import com.obvevia.premarket.databinding.Views;

/**
 * WarrantDetailFragment: header, prices and the warrant figures with their captions.
 * Layout: fragment_warrants_detail.
 */
public final class FragmentWarrantsDetailBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the include found under R.id.header. IncludeWarrantDetailHeaderBinding.bind builds
   * it before any TextView is looked up.
   */
  @NonNull
  public final IncludeWarrantDetailHeaderBinding header;

  /**
   * Binding of the include found under R.id.price_info. It is bound second, so a failure here is
   * reported before any missing TextView.
   */
  @NonNull
  public final IncludeWarrantPriceInfoBinding priceInfo;

  @NonNull
  public final TextView txtPriceLabel;

  @NonNull
  public final TextView txtSettledPrice;

  @NonNull
  public final TextView txtTradedVolume;

  @NonNull
  public final TextView txtValor;

  @NonNull
  public final TextView txtExerciseDate;

  @NonNull
  public final TextView txtCurrency;

  /**
   * From here on the fields come in pairs, a *Label field followed by its value field, such as
   * ratioLabel then txtRatio. The six fields above are not paired this way.
   */
  @NonNull
  public final TextView strikeLabel;

  @NonNull
  public final TextView txtStrikeLevel;

  @NonNull
  public final TextView ratioLabel;

  @NonNull
  public final TextView txtRatio;

  @NonNull
  public final TextView volatilityLabel;

  @NonNull
  public final TextView txtImpliedVolatility;

  @NonNull
  public final TextView deltaLabel;

  @NonNull
  public final TextView txtDelta;

  @NonNull
  public final TextView leverageLabel;

  @NonNull
  public final TextView txtLeverage;

  @NonNull
  public final TextView gearingLabel;

  @NonNull
  public final TextView txtGearing;

  /**
   * From this point the value fields drop the txt prefix (cap, floor, maxPayout and so on). Their
   * ids still follow the field names, such as R.id.cap and R.id.floor.
   */
  @NonNull
  public final TextView capLabel;

  @NonNull
  public final TextView cap;

  @NonNull
  public final TextView floorLabel;

  @NonNull
  public final TextView floor;

  @NonNull
  public final TextView maxPayoutLabel;

  @NonNull
  public final TextView maxPayout;

  @NonNull
  public final TextView dailyPaymentLabel;

  @NonNull
  public final TextView dailyPayment;

  @NonNull
  public final TextView daysWithRangeLabel;

  @NonNull
  public final TextView daysWithRange;

  @NonNull
  public final TextView tradingDaysToMaturityLabel;

  @NonNull
  public final TextView tradingDaysToMaturity;

  /**
   * Parameters are stored by position only. Thirty of them are TextViews, so swapping two
   * arguments in bind still compiles but shows each figure in the other's view.
   */
  private FragmentWarrantsDetailBinding(@NonNull LinearLayout rootView, @NonNull IncludeWarrantDetailHeaderBinding header, @NonNull IncludeWarrantPriceInfoBinding priceInfo, @NonNull TextView txtPriceLabel, @NonNull TextView txtSettledPrice, @NonNull TextView txtTradedVolume, @NonNull TextView txtValor, @NonNull TextView txtExerciseDate, @NonNull TextView txtCurrency, @NonNull TextView strikeLabel, @NonNull TextView txtStrikeLevel, @NonNull TextView ratioLabel, @NonNull TextView txtRatio, @NonNull TextView volatilityLabel, @NonNull TextView txtImpliedVolatility, @NonNull TextView deltaLabel, @NonNull TextView txtDelta, @NonNull TextView leverageLabel, @NonNull TextView txtLeverage, @NonNull TextView gearingLabel, @NonNull TextView txtGearing, @NonNull TextView capLabel, @NonNull TextView cap, @NonNull TextView floorLabel, @NonNull TextView floor, @NonNull TextView maxPayoutLabel, @NonNull TextView maxPayout, @NonNull TextView dailyPaymentLabel, @NonNull TextView dailyPayment, @NonNull TextView daysWithRangeLabel, @NonNull TextView daysWithRange, @NonNull TextView tradingDaysToMaturityLabel, @NonNull TextView tradingDaysToMaturity) {
    this.rootView = rootView;
    this.header = header;
    this.priceInfo = priceInfo;
    this.txtPriceLabel = txtPriceLabel;
    this.txtSettledPrice = txtSettledPrice;
    this.txtTradedVolume = txtTradedVolume;
    this.txtValor = txtValor;
    this.txtExerciseDate = txtExerciseDate;
    this.txtCurrency = txtCurrency;
    this.strikeLabel = strikeLabel;
    this.txtStrikeLevel = txtStrikeLevel;
    this.ratioLabel = ratioLabel;
    this.txtRatio = txtRatio;
    this.volatilityLabel = volatilityLabel;
    this.txtImpliedVolatility = txtImpliedVolatility;
    this.deltaLabel = deltaLabel;
    this.txtDelta = txtDelta;
    this.leverageLabel = leverageLabel;
    this.txtLeverage = txtLeverage;
    this.gearingLabel = gearingLabel;
    this.txtGearing = txtGearing;
    this.capLabel = capLabel;
    this.cap = cap;
    this.floorLabel = floorLabel;
    this.floor = floor;
    this.maxPayoutLabel = maxPayoutLabel;
    this.maxPayout = maxPayout;
    this.dailyPaymentLabel = dailyPaymentLabel;
    this.dailyPayment = dailyPayment;
    this.daysWithRangeLabel = daysWithRangeLabel;
    this.daysWithRange = daysWithRange;
    this.tradingDaysToMaturityLabel = tradingDaysToMaturityLabel;
    this.tradingDaysToMaturity = tradingDaysToMaturity;
  }

  /**
   * Returns the same LinearLayout that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static FragmentWarrantsDetailBinding bind(@NonNull View rootView) {
    // Lookups run in field order, header first and tradingDaysToMaturity last. When several ids
    // are absent, the one earliest in this list is reported.
    IncludeWarrantDetailHeaderBinding header = IncludeWarrantDetailHeaderBinding.bind(Views.require(rootView, R.id.header));
    IncludeWarrantPriceInfoBinding priceInfo = IncludeWarrantPriceInfoBinding.bind(Views.require(rootView, R.id.price_info));
    // Each id is the snake_case form of its field name; for example, txtImpliedVolatility uses
    // R.id.txt_implied_volatility. Adding a view needs a lookup here plus a field and a
    // constructor parameter, all at the same position.
    TextView txtPriceLabel = Views.require(rootView, R.id.txt_price_label);
    TextView txtSettledPrice = Views.require(rootView, R.id.txt_settled_price);
    TextView txtTradedVolume = Views.require(rootView, R.id.txt_traded_volume);
    TextView txtValor = Views.require(rootView, R.id.txt_valor);
    TextView txtExerciseDate = Views.require(rootView, R.id.txt_exercise_date);
    TextView txtCurrency = Views.require(rootView, R.id.txt_currency);
    // Start of the paired caption and value lookups. Each pair is looked up label first.
    TextView strikeLabel = Views.require(rootView, R.id.strike_label);
    TextView txtStrikeLevel = Views.require(rootView, R.id.txt_strike_level);
    TextView ratioLabel = Views.require(rootView, R.id.ratio_label);
    TextView txtRatio = Views.require(rootView, R.id.txt_ratio);
    TextView volatilityLabel = Views.require(rootView, R.id.volatility_label);
    TextView txtImpliedVolatility = Views.require(rootView, R.id.txt_implied_volatility);
    TextView deltaLabel = Views.require(rootView, R.id.delta_label);
    TextView txtDelta = Views.require(rootView, R.id.txt_delta);
    TextView leverageLabel = Views.require(rootView, R.id.leverage_label);
    TextView txtLeverage = Views.require(rootView, R.id.txt_leverage);
    TextView gearingLabel = Views.require(rootView, R.id.gearing_label);
    TextView txtGearing = Views.require(rootView, R.id.txt_gearing);
    TextView capLabel = Views.require(rootView, R.id.cap_label);
    TextView cap = Views.require(rootView, R.id.cap);
    TextView floorLabel = Views.require(rootView, R.id.floor_label);
    TextView floor = Views.require(rootView, R.id.floor);
    TextView maxPayoutLabel = Views.require(rootView, R.id.max_payout_label);
    TextView maxPayout = Views.require(rootView, R.id.max_payout);
    TextView dailyPaymentLabel = Views.require(rootView, R.id.daily_payment_label);
    TextView dailyPayment = Views.require(rootView, R.id.daily_payment);
    TextView daysWithRangeLabel = Views.require(rootView, R.id.days_with_range_label);
    TextView daysWithRange = Views.require(rootView, R.id.days_with_range);
    TextView tradingDaysToMaturityLabel = Views.require(rootView, R.id.trading_days_to_maturity_label);
    TextView tradingDaysToMaturity = Views.require(rootView, R.id.trading_days_to_maturity);
    // The LinearLayout cast runs only after all 32 lookups succeed; a root of another type throws
    // ClassCastException here. The argument order must stay identical to the constructor's
    // parameter order.
    return new FragmentWarrantsDetailBinding((LinearLayout) rootView, header, priceInfo, txtPriceLabel, txtSettledPrice, txtTradedVolume, txtValor, txtExerciseDate, txtCurrency, strikeLabel, txtStrikeLevel, ratioLabel, txtRatio, volatilityLabel, txtImpliedVolatility, deltaLabel, txtDelta, leverageLabel, txtLeverage, gearingLabel, txtGearing, capLabel, cap, floorLabel, floor, maxPayoutLabel, maxPayout, dailyPaymentLabel, dailyPayment, daysWithRangeLabel, daysWithRange, tradingDaysToMaturityLabel, tradingDaysToMaturity);
  }
}
