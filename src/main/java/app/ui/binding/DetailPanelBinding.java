package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obvevia.premarket.R;

/**
 * The app bar of a page with its title. Layout: include_detail_panel.
 */
public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView title;

  private DetailPanelBinding(@NonNull AppBarLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    int id = R.id.panel_title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DetailPanelBinding((AppBarLayout) rootView, title);
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }
}
