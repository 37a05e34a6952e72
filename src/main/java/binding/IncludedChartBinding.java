/*
 * Binds the seven text views of a price block to typed fields and keeps the LinearLayout root, so
 * a screen reads them without looking them up again. bind looks up every view by id first and
 * casts the root last. DetailsScreenBinding calls it on the view it includes under chart_binding.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.Views;

/**
 * Prices of a mini future: bid, ask and their volumes, change, last traded and its time.
 * Layout: include_price_info_chart.
 */
public final class IncludedChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBid;

  @NonNull
  public final TextView txtAsk;

  @NonNull
  public final TextView txtVolumeValueInfo;

  @NonNull
  public final TextView txtVolumeRightValue;

  @NonNull
  public final TextView txtChange;

  @NonNull
  public final TextView txtLastTraded;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, so instances come only from bind, after every view has been found; no field can be
   * null.
   */
  private IncludedChartBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBid, @NonNull TextView txtAsk, @NonNull TextView txtVolumeValueInfo, @NonNull TextView txtVolumeRightValue, @NonNull TextView txtChange, @NonNull TextView txtLastTraded, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.txtBid = txtBid;
    this.txtAsk = txtAsk;
    this.txtVolumeValueInfo = txtVolumeValueInfo;
    this.txtVolumeRightValue = txtVolumeRightValue;
    this.txtChange = txtChange;
    this.txtLastTraded = txtLastTraded;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received as its root.
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludedChartBinding bind(@NonNull View rootView) {
    // The lookups run in field order, so when several views are missing, txt_bid is checked first
    // and the others follow in the order below.
    TextView txtBid = Views.require(rootView, R.id.txt_bid);
    TextView txtAsk = Views.require(rootView, R.id.txt_ask);
    TextView txtVolumeValueInfo = Views.require(rootView, R.id.txt_volume_value_info);
    TextView txtVolumeRightValue = Views.require(rootView, R.id.txt_volume_right_value);
    TextView txtChange = Views.require(rootView, R.id.txt_change);
    TextView txtLastTraded = Views.require(rootView, R.id.txt_last_traded);
    TextView txtDate = Views.require(rootView, R.id.txt_date);
    // The cast runs after all seven lookups, so a missing view is reported before a root that is
    // not a LinearLayout, which fails here with ClassCastException.
    return new IncludedChartBinding((LinearLayout) rootView, txtBid, txtAsk, txtVolumeValueInfo, txtVolumeRightValue, txtChange, txtLastTraded, txtDate);
  }
}
