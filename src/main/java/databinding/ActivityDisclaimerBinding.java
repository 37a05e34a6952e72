/*
 * Binds a CoordinatorLayout page with a title, an app bar and a WebView, and binds the app bar in
 * turn through DetailPanelBinding.bind. Children are checked in order and the first missing id is
 * reported in a NullPointerException. A complete tree yields a holder with final fields.
 */
package databinding;

import com.obvevia.premarket.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DetailPanelBinding;

public final class ActivityDisclaimerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Holds the nested binding, not the app bar view itself.
   */
  @NonNull
  public final DetailPanelBinding appBar;

  @NonNull
  public final WebView webView;

  private ActivityDisclaimerBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleView,
      @NonNull DetailPanelBinding appBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.appBar = appBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.page_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.page_app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // This nested bind runs before the web view is searched, so if it throws, that exception
      // surfaces even when the web view is also missing.
      DetailPanelBinding binding_appBar = DetailPanelBinding.bind(appBar);

      id = R.id.page_web;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after all three lookups and the nested bind
      // succeed.
      return new ActivityDisclaimerBinding((CoordinatorLayout) rootView, titleView, binding_appBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
