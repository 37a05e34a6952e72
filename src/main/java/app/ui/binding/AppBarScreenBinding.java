/*
 * Holds typed references to the views of a screen rooted in a CoordinatorLayout: an app bar, a
 * content frame, a nested toolbar binding and four text views. The static bind method looks up
 * each required child by resource ID in a fixed order. It wraps the toolbar include in its own
 * binding and passes everything to the private constructor. If any lookup returns null, it throws
 * with that ID's resource name and builds no partial object. getRoot returns the view that was
 * passed to bind.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBarScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Wraps the view found under the header ID; ToolbarBinding.bind runs on it before the title,
   * subtitle, status and footer lookups.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  private AppBarScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentFrame, @NonNull ToolbarBinding header,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.header = header;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @NonNull
  public static AppBarScreenBinding bind(@NonNull View view) {
    // id is reassigned before every lookup, so when a step breaks out of the labeled block it
    // still holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding headerBinding = ToolbarBinding.bind(header);

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout's top view is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new AppBarScreenBinding((CoordinatorLayout) view, appBar, contentFrame, headerBinding,
          titleText, subtitleText, statusText, footerText);
    }
    // getResourceName gives the full package:type/entry form, e.g. a missing status view produces
    // a message ending in id/status_text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
