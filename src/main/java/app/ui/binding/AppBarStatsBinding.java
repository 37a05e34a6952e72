/*
 * Binds a CoordinatorLayout-rooted layout to typed fields: an app bar, a frame container, six stat
 * TextViews, four value TextViews and three included layouts wrapped in their own binding classes.
 * bind looks up all fifteen children by resource ID beneath the given root and stops at the first
 * one that is absent. Otherwise it passes them to the private constructor. The instance it returns
 * only holds these references, and getRoot gives back the root view.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarStatsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final FrameLayout container;

  public final IncludedHeaderBinding first;

  public final FooterBinding second;

  public final IncludedSummaryBinding2 third;

  public final TextView stat1;

  public final TextView stat2;

  public final TextView stat3;

  public final TextView stat4;

  public final TextView stat5;

  public final TextView stat6;

  public final TextView value1;

  public final TextView value2;

  public final TextView value3;

  public final TextView value4;

  /**
   * Ten of these parameters are TextViews, so the compiler will not catch two of them passed in
   * swapped order. bind relies on this exact order: stat1 to stat6, then the three included
   * bindings, then value1 to value4.
   */
  private AppBarStatsBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      FrameLayout container, TextView stat1, TextView stat2, TextView stat3, TextView stat4,
      TextView stat5, TextView stat6, IncludedHeaderBinding first, FooterBinding second,
      IncludedSummaryBinding2 third, TextView value1, TextView value2, TextView value3,
      TextView value4) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.first = first;
    this.second = second;
    this.third = third;
    this.stat1 = stat1;
    this.stat2 = stat2;
    this.stat3 = stat3;
    this.stat4 = stat4;
    this.stat5 = stat5;
    this.stat6 = stat6;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
  }

  public static AppBarStatsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break leaves this labeled block before its final return, so control reaches the
    // message-building lines below only on a failed lookup. At that point id holds the ID of the
    // child that was not found.
    missingId: {
      id = 2131296351;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296446;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296469;
      // Each lookup casts the found view straight to the field's type. A view with the right ID
      // but another class throws ClassCastException instead of reaching the missing-view report.
      TextView stat1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      id = 2131296470;
      TextView stat2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = 2131296471;
      TextView stat3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }

      id = 2131296472;
      TextView stat4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }

      id = 2131296473;
      TextView stat5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat5 == null) {
        break missingId;
      }

      id = 2131296474;
      TextView stat6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stat6 == null) {
        break missingId;
      }

      id = 2131296653;
      View _first = ViewBindings.findChildViewById(rootView, id);
      if (_first == null) {
        break missingId;
      }
      // The included layout's binding is built right after its view is found and before any later
      // lookup. Only the binding is stored, not the raw included view.
      IncludedHeaderBinding first = IncludedHeaderBinding.bind(_first);

      id = 2131296656;
      View _second = ViewBindings.findChildViewById(rootView, id);
      if (_second == null) {
        break missingId;
      }
      FooterBinding second = FooterBinding.bind(_second);

      id = 2131296678;
      View _third = ViewBindings.findChildViewById(rootView, id);
      if (_third == null) {
        break missingId;
      }
      IncludedSummaryBinding2 third = IncludedSummaryBinding2.bind(_third);

      id = 2131296838;
      TextView value1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value1 == null) {
        break missingId;
      }

      id = 2131296897;
      TextView value2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value2 == null) {
        break missingId;
      }

      id = 2131297098;
      TextView value3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value3 == null) {
        break missingId;
      }

      id = 2131297134;
      TextView value4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (value4 == null) {
        break missingId;
      }

      // The root itself is never searched for by ID, because findChildViewById looks only beneath
      // rootView. It is cast here after all fifteen lookups have succeeded.
      return new AppBarStatsBinding((CoordinatorLayout) rootView, appBar, container, stat1, stat2,
          stat3, stat4, stat5, stat6, first, second, third, value1, value2, value3, value4);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. An ID with
    // no matching resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
