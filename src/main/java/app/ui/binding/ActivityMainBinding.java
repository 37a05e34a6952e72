/*
 * Binds a LinearLayout root whose one required child is a bottom navigation bar, and fails fast
 * with the missing id's resource name if that child is absent.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navigationView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id = R.id.main_navigation;
    // The result is inferred as BottomNavigationView, so a child with this id but of another view
    // type throws ClassCastException here rather than returning null.
    BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
    if (navigationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a non-LinearLayout root that does hold the bar
    // fails only at this point.
    return new ActivityMainBinding((LinearLayout) rootView, navigationView);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
