/*
 * Binds a CoordinatorLayout root to its app bar, one included layout wrapped in
 * IncludedContentHeaderBinding, and a WebView. bind looks the three up in that order and throws,
 * naming the resource, at the first that is absent. getRoot returns the root view passed in.
 */
package databinding;

import app.ui.binding.IncludedContentHeaderBinding;

import androidx.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContactBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final IncludedContentHeaderBinding header;

  public final WebView webView;

  private FragmentContactBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      IncludedContentHeaderBinding header, WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.header = header;
    this.webView = webView;
  }

  public static FragmentContactBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so the lines after it run only when a lookup
    // found nothing, with id set to that lookup's ID.
    missingId: {
      id = 2131296351;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296604;
      View _include = ViewBindings.findChildViewById(rootView, id);
      if (_include == null) {
        break missingId;
      }
      // The included layout is bound by IncludedContentHeaderBinding right after it is found,
      // before the WebView is looked up. Only the nested binding is kept, as header.
      IncludedContentHeaderBinding header = IncludedContentHeaderBinding.bind(_include);

      id = 2131297189;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not looked up, since findChildViewById searches only beneath it. A root
      // that is not a CoordinatorLayout fails here with ClassCastException.
      return new FragmentContactBinding((CoordinatorLayout) rootView, appBar, header, webView);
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
