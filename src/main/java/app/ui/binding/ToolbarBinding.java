/*
 * Binds a Toolbar root and the title text view inside it; bind throws a NullPointerException with
 * the title's resource name when that child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevia.premarket.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Refers to the root itself, so it and getRoot return the same Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Because the cast comes before the lookup, a non-Toolbar root fails with ClassCastException
    // before the title is searched.
    Toolbar toolbar = (Toolbar) rootView;
    int id = R.id.toolbar_title;
    TextView titleView = ViewBindings.findChildViewById(rootView, id);
    if (titleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToolbarBinding((Toolbar) rootView, toolbar, titleView);
  }

  @NonNull
  @Override
  public Toolbar getRoot() {
    return rootView;
  }
}
