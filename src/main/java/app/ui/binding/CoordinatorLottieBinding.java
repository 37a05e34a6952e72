/*
 * Binds a CoordinatorLayout root holding three included layouts and a Lottie animation view. bind
 * finds each included layout's top view and wraps it at once in its own binding class, then finds
 * the LottieAnimationView. The first absent child ends the process with an exception naming its
 * resource.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorLottieBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final LottieAnimationView animationView;

  public final IncludedRowBinding header;

  public final IncludedPanelBinding content;

  public final IncludedFooterBinding footer;

  /**
   * The animation view comes last in the parameters but first among the fields. The three nested
   * bindings have distinct types, so misplacing one of them would not compile.
   */
  private CoordinatorLottieBinding(CoordinatorLayout rootView, IncludedRowBinding header,
      IncludedPanelBinding content, IncludedFooterBinding footer,
      LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.header = header;
    this.content = content;
    this.footer = footer;
  }

  public static CoordinatorLottieBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Leaving this block by break skips the return, so the code after it runs only for a missing
    // child, with id holding that child's ID.
    missingId: {
      id = 2131296645;
      View _header_row = ViewBindings.findChildViewById(rootView, id);
      if (_header_row == null) {
        break missingId;
      }
      // Only the nested binding is stored, not the raw included view, and it is built before the
      // next child is looked up.
      IncludedRowBinding header = IncludedRowBinding.bind(_header_row);

      id = 2131296646;
      View _main_content = ViewBindings.findChildViewById(rootView, id);
      if (_main_content == null) {
        break missingId;
      }
      IncludedPanelBinding content = IncludedPanelBinding.bind(_main_content);

      id = 2131296651;
      View _footer_content = ViewBindings.findChildViewById(rootView, id);
      if (_footer_content == null) {
        break missingId;
      }
      IncludedFooterBinding footer = IncludedFooterBinding.bind(_footer_content);

      id = 2131296950;
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast, not searched for, since findChildViewById looks only beneath rootView. A
      // non-CoordinatorLayout root throws ClassCastException here.
      return new CoordinatorLottieBinding((CoordinatorLayout) rootView, header, content, footer,
          animationView);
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
