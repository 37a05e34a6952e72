/*
 * Binds a screen with a CoordinatorLayout root, an app bar, a content frame, an included toolbar,
 * a TabLayout and a ViewPager2. bind resolves the five views in order, turns the toolbar include
 * into an IncludedContentHeaderBinding, and constructs an instance only when none is missing. A
 * missing view, including one inside the toolbar include, ends binding with a NullPointerException
 * that names the id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;

public final class PagerScreenBinding implements ViewBinding {
    @NonNull private final CoordinatorLayout rootLayout;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final IncludedContentHeaderBinding toolbarInclude;
    @NonNull public final TabLayout tabLayout;
    /**
     * Only references are held; nothing here connects tabLayout to pager, so that is up to the
     * code using the binding.
     */
    @NonNull public final ViewPager2 pager;

    private PagerScreenBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull FrameLayout contentFrame,
                               @NonNull IncludedContentHeaderBinding toolbarInclude, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.toolbarInclude = toolbarInclude;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @NonNull
    public static PagerScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = R.id.contentFrame;
                // Read as a FrameLayout, as in DashboardBinding, so a layout used with this
                // binding must declare contentFrame with a FrameLayout or subclass.
                FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
                if (contentFrame != null) {
                    View toolbarInclude = ViewBindings.findChildViewById(rootView, id = R.id.toolbarInclude);
                    if (toolbarInclude != null) {
                        IncludedContentHeaderBinding toolbarIncludeBinding = IncludedContentHeaderBinding.bind(toolbarInclude);
                        id = R.id.tabLayout;
                        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            // The id is assigned in the call argument so a missing pager is
                            // reported as pager.
                            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id = R.id.pager);
                            if (pager != null) {
                                return new PagerScreenBinding((CoordinatorLayout) rootView, appBar, contentFrame, toolbarIncludeBinding, tabLayout, pager);
                            }
                        }
                    }
                }
            }
        }
        // Example: with tabLayout absent, the fourth check fails, pager is never looked up, and
        // the message ends with id/tabLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
