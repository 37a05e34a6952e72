/*
 * Binds a CoordinatorLayout-rooted screen with an app bar, tabs, an included header panel and a
 * ViewPager2. bind looks up the four children in order; the header view is wrapped in
 * DetailPanelBinding before the pager is checked. On the first missing child it throws a
 * NullPointerException naming that id, and it builds the binding only when all four are found.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Layout for a TabLayout and a ViewPager2
 */
public final class TabbedPagerBinding3 implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final DetailPanelBinding contentHeader;

    /**
     * Parameter order (appBar, tabs, contentHeader, pager) follows lookup order, not field order.
     */
    private TabbedPagerBinding3(CoordinatorLayout rootView, AppBarLayout appBar, TabLayout tabs,
            DetailPanelBinding contentHeader, ViewPager2 pager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.tabs = tabs;
        this.contentHeader = contentHeader;
        this.pager = pager;
    }

    public static TabbedPagerBinding3 bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296351;
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296351);
        if (appBar != null) {
            id = 2131296996;
            TabLayout tabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296996);
            if (tabs != null) {
                id = 2131297050;
                // Fetched as a plain View because DetailPanelBinding.bind does the typing of its
                // contents.
                View headerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297050);
                if (headerView != null) {
                    // Any failure inside DetailPanelBinding.bind propagates before the pager
                    // lookup runs.
                    DetailPanelBinding contentHeader = DetailPanelBinding.bind(headerView);
                    id = 2131297167;
                    ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297167);
                    if (pager != null) {
                        // The root is cast to CoordinatorLayout only after every lookup succeeds.
                        return new TabbedPagerBinding3((CoordinatorLayout) view, appBar, tabs, contentHeader, pager);
                    }
                }
            }
        }
        // The message names the first id whose lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
