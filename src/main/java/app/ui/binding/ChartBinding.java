/*
 * Collects a chart view, a divider and four text views from a layout whose root must be a
 * ConstraintLayout, and keeps them in final fields for the caller. bind resolves the six children
 * in a fixed order and stops at the first one that is absent, reporting it by resource name.
 * Otherwise it builds the binding once, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.ui.customViews.CandleStickChart;
import com.obvevia.premarket.ui.customViews.DividerView;

public final class ChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CandleStickChart chart;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  private ChartBinding(@NonNull ConstraintLayout rootView, @NonNull CandleStickChart chart,
      @NonNull DividerView divider, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.chart = chart;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, so if several children are missing, only the first in this order
    // is named in the exception.
    missingId: {
      id = 2131296399;
      // A view with this id but a different class fails here with ClassCastException, before the
      // null check runs.
      CandleStickChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = 2131296589;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297086;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131297131;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131297134;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131297140;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout. Any other root throws
      // ClassCastException here, after all six children were already found.
      return new ChartBinding((ConstraintLayout) rootView, chart, divider, labelOne, labelTwo,
          labelThree, labelFour);
    }
    // Reached only through a break, so id is the one whose lookup returned null. getResourceName
    // turns that number into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
