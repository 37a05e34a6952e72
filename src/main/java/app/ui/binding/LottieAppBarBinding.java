/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, a constraint-based content area, four
 * nested panel bindings and a Lottie loading animation. bind resolves each child by ID in
 * declaration order. For each of the four panel includes, it first checks that the included view
 * exists and then delegates to that panel type's own bind, so nested binding happens partway
 * through this one. The first absent ID stops the sequence and is reported by resource name in a
 * NullPointerException. On success the root and all children go to the private constructor.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieAppBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under the content_frame ID but cast to ConstraintLayout, so this layout must place a
   * ConstraintLayout under that ID. Any other view type there throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DetailPanelBinding cardHeader;

  @NonNull
  public final TopPanelBinding statRow;

  @NonNull
  public final MiddlePanelBinding graphRow;

  @NonNull
  public final ConfirmPanelBinding actionRow;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private LottieAppBarBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout contentLayout, @NonNull DetailPanelBinding cardHeader,
      @NonNull TopPanelBinding statRow, @NonNull MiddlePanelBinding graphRow,
      @NonNull ConfirmPanelBinding actionRow, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.cardHeader = cardHeader;
    this.statRow = statRow;
    this.graphRow = graphRow;
    this.actionRow = actionRow;
    this.loadingAnimation = loadingAnimation;
  }

  @NonNull
  public static LottieAppBarBinding bind(@NonNull View view) {
    // Holds the ID of the current step; the labeled block exits with it set to whichever lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_frame;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.card_header;
      View cardHeader = ViewBindings.findChildViewById(view, id);
      if (cardHeader == null) {
        break missingId;
      }
      // Reached only after the include is known to be present, so DetailPanelBinding.bind is never
      // handed a null view from this method.
      DetailPanelBinding cardHeaderBinding = DetailPanelBinding.bind(cardHeader);

      id = R.id.statRow;
      View statRow = ViewBindings.findChildViewById(view, id);
      if (statRow == null) {
        break missingId;
      }
      // Same pattern as the card header: the existence check comes first, then
      // TopPanelBinding.bind wraps the found view.
      TopPanelBinding statRowBinding = TopPanelBinding.bind(statRow);

      id = R.id.graphRow;
      View graphRow = ViewBindings.findChildViewById(view, id);
      if (graphRow == null) {
        break missingId;
      }
      MiddlePanelBinding graphRowBinding = MiddlePanelBinding.bind(graphRow);

      id = R.id.actionRow;
      View actionRow = ViewBindings.findChildViewById(view, id);
      if (actionRow == null) {
        break missingId;
      }
      ConfirmPanelBinding actionRowBinding = ConfirmPanelBinding.bind(actionRow);

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new LottieAppBarBinding((CoordinatorLayout) view, appBar, contentLayout,
          cardHeaderBinding, statRowBinding, graphRowBinding, actionRowBinding, loadingAnimation);
    }
    // If only the statRow view is absent, the first three steps succeed, id stays R.id.statRow,
    // and the message names that entry in package:id/entry form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    // Returns the view given to bind, already cast to CoordinatorLayout there.
    return rootView;
  }
}
