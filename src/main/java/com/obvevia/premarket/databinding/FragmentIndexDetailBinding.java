/*
 * Binds the index detail screen: an included header, a tab bar and a ViewPager2 under a
 * LinearLayout root. bind checks the three ids in order inside a labelled block. On the first null
 * it leaves the block and throws with that id's resource name; when all are found it casts the
 * root and builds the binding.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;

/**
 * View binding of fragment_index_detail.xml: the index detail screen with its tabs.
 */
public final class FragmentIndexDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included header under id toolbarInclude, of the same type the markets screen
     * uses for its content header.
     */
    @NonNull
    public final MarketsContentHeaderBinding toolbarInclude;

    @NonNull
    public final TabLayout tabBarCompany;

    @NonNull
    public final ViewPager2 pager;

    private FragmentIndexDetailBinding(@NonNull LinearLayout rootView, @NonNull MarketsContentHeaderBinding toolbarInclude, @NonNull TabLayout tabBarCompany, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.toolbarInclude = toolbarInclude;
        this.tabBarCompany = tabBarCompany;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIndexDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbarInclude;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            MarketsContentHeaderBinding toolbarInclude = MarketsContentHeaderBinding.bind(toolbarIncludeView);

            id = R.id.tabBarCompany;
            TabLayout tabBarCompany = ViewBindings.findChildViewById(rootView, id);
            if (tabBarCompany == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Reached only after all three ids resolved; a root that is not a LinearLayout fails
            // the cast here.
            return new FragmentIndexDetailBinding((LinearLayout) rootView, toolbarInclude, tabBarCompany, pager);
        }
        // Example: with the pager absent, the first two checks pass, id stays R.id.pager and the
        // message ends with id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
