/*
 * Binds a ConstraintLayout root holding two image views, a WebView and two text views. bind
 * searches the five children in that order and either returns a holder with all of them or throws
 * a NullPointerException naming the first missing id. The root is cast only after every search
 * succeeds.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final ImageView bottomImageView;

  /**
   * Only a reference: bind creates or loads nothing in this WebView.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  private ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView topImageView,
      @NonNull ImageView bottomImageView, @NonNull WebView webView, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.topImageView = topImageView;
    this.bottomImageView = bottomImageView;
    this.webView = webView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.preview_icon_top;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.preview_icon_bottom;
      ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.preview_web;
      // A child with this id that is not a WebView causes ClassCastException here, since the
      // generic result is checked against the variable type.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.preview_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.preview_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all the lookups and fails only at this cast.
      return new ImagePreviewBinding((ConstraintLayout) rootView, topImageView, bottomImageView,
          webView, titleView, subtitleView);
    }
    // Example: with both icons and the web view present but no preview title, id is left at the
    // title id, the subtitle is never searched, and the exception names the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
