/*
 * Binds the markets screen: an included content header, a TabLayout and a ViewPager2 under a
 * LinearLayout root. bind resolves the three ids in that order inside a labelled block. The first
 * null breaks out, leaving id on the failed lookup, which the code after the block turns into a
 * resource name for the thrown NullPointerException.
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
 * View binding of fragment_markets.xml: the markets title, its tabs and pages.
 */
public final class FragmentMarketsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Binding of the included header under id contentHeader, not the header view itself.
     */
    @NonNull
    public final MarketsContentHeaderBinding contentHeader;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentMarketsBinding(@NonNull LinearLayout rootView, @NonNull MarketsContentHeaderBinding contentHeader, @NonNull TabLayout tabs, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.contentHeader = contentHeader;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentHeader;
            View contentHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (contentHeaderView == null) {
                break missingId;
            }
            // Bound immediately, so the header binding exists before tabs and viewPager are
            // checked.
            MarketsContentHeaderBinding contentHeader = MarketsContentHeaderBinding.bind(contentHeaderView);

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMarketsBinding((LinearLayout) rootView, contentHeader, tabs, viewPager);
        }
        // Example: if tabs is missing, id equals R.id.tabs when the break happens and the message
        // ends with id/tabs; viewPager is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
