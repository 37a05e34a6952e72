/*
 * Binds a ConstraintLayout-rooted list screen: header and footer layouts, an included chart
 * binding used as the empty state, a RecyclerView, a Lottie loading animation and ten text views.
 * bind takes the root itself as the container, then resolves each remaining child by ID in order.
 * It stops at the first null with a NullPointerException that names the missing ID. The
 * empty-state include is wrapped through ChartBinding.bind before the later lookups run. After a
 * successful bind, rootView and containerLayout refer to the same view object.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Wraps the view found under the emptyState ID, so its inner views are reached through the
   * ChartBinding fields rather than directly from this class.
   */
  @NonNull
  public final ChartBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout footerLayout;

  private LottieListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ChartBinding emptyState, @NonNull RecyclerView recyclerView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView priceText, @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull TextView detailText, @NonNull TextView footerText, @NonNull TextView actionText,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.loadingAnimation = loadingAnimation;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static LottieListBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The root is cast directly because ViewBindings.findChildViewById searches only the views
      // below the one it is given. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any ID is assigned, so it never reaches the missing-ID path.
      ConstraintLayout containerLayout = (ConstraintLayout) view;

      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(view, id);
      if (emptyState == null) {
        break missingId;
      }
      // ChartBinding.bind runs only after the null check above, and before the RecyclerView
      // lookup.
      ChartBinding emptyStateBinding = ChartBinding.bind(emptyState);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // This layout uses list-prefixed IDs for its title, subtitle, status and footer texts, so
      // these fields resolve different resource IDs from the title_text, subtitle_text,
      // status_text and footer_text used by other screens.
      id = R.id.list_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(view, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = (TextView) ViewBindings.findChildViewById(view, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.list_status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.list_footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as containerLayout, both cast from the
      // same view.
      return new LottieListBinding((ConstraintLayout) view, containerLayout, headerLayout,
          emptyStateBinding, recyclerView, loadingAnimation, titleText, subtitleText, dateText,
          timeText, priceText, countText, statusText, detailText, footerText, actionText,
          footerLayout);
    }
    // There are fifteen lookups. If only footer_layout is absent, the fourteen before it succeed,
    // id is left at R.id.footer_layout, and the message names that entry.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the same instance that containerLayout holds.
    return rootView;
  }
}
