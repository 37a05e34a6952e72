package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.Views;

/**
 * A screen header: the toolbar and the screen title under it.
 * Layout: included_content_header.
 */
public final class IncludedContentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludedToolbarBinding toolbarLayout;

  @NonNull
  public final TextView title;

  private IncludedContentHeaderBinding(@NonNull LinearLayout rootView, @NonNull IncludedToolbarBinding toolbarLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludedContentHeaderBinding bind(@NonNull View rootView) {
    IncludedToolbarBinding toolbarLayout = IncludedToolbarBinding.bind(Views.require(rootView, R.id.toolbar_layout));
    TextView title = Views.require(rootView, R.id.title);
    return new IncludedContentHeaderBinding((LinearLayout) rootView, toolbarLayout, title);
  }
}
