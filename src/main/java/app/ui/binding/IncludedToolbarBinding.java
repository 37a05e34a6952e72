package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.obvevia.premarket.R;
import com.obvevia.premarket.databinding.Views;

/**
 * The toolbar row of a screen header.
 * Layout: included_toolbar.
 */
public final class IncludedToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private IncludedToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first required view that is missing. */
  @NonNull
  public static IncludedToolbarBinding bind(@NonNull View rootView) {
    Toolbar toolbar = (Toolbar) rootView;
    return new IncludedToolbarBinding((Toolbar) rootView, toolbar);
  }
}
