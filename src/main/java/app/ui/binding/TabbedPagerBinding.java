/*
 * Binds a CoordinatorLayout-rooted tabbed screen: an app bar, an included list-row header, a
 * TabLayout and a ViewPager2. bind looks them up in that order, wraps the header include through
 * ListRowBinding.bind, and throws a NullPointerException naming the first missing ID. The binding
 * does not link the tabs to the pager; it only stores references to both.
 */
package app.ui.binding;

import com.obvevia.premarket.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up under page_header and wrapped as a ListRowBinding before the tab and pager lookups
   * run.
   */
  @NonNull
  public final ListRowBinding pageHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ListRowBinding pageHeader, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pageHeader = pageHeader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.page_header;
      View pageHeader = ViewBindings.findChildViewById(view, id);
      if (pageHeader == null) {
        break missingId;
      }
      // The nested bind runs only once the include is known to exist; if the header is missing, id
      // stays R.id.page_header for the error message.
      ListRowBinding pageHeaderBinding = ListRowBinding.bind(pageHeader);

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a CoordinatorLayout or the
      // cast throws.
      return new TabbedPagerBinding((CoordinatorLayout) view, appBar, pageHeaderBinding, tabLayout,
          viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
