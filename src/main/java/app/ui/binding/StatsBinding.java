/*
 * Keeps a ConstraintLayout and five text views found under a FrameLayout root, exposed through
 * final fields. bind finds them in order and throws a NullPointerException naming the first
 * missing id. It casts the root only once every child is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsBinding implements ViewBinding {
  /**
   * The FrameLayout type matches the cast in bind, and getRoot returns the root with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView volumeText;

  private StatsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull TextView statusText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull TextView changeText,
      @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.statusText = statusText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.changeText = changeText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in field order, and the first null decides the reported id.
    missingId: {
      id = 2131296402;
      // The container is a child below the root, found by id, so its absence fails bind like any
      // other view.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131296675;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131296861;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131297087;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131297111;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = 2131297139;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all lookups have
      // passed.
      return new StatsBinding((FrameLayout) rootView, contentContainer, statusText, timeText,
          priceText, changeText, volumeText);
    }
    // For example, if only priceText is missing, id is 2131297087 at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
