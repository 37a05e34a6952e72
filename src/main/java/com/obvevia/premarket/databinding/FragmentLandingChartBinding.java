/*
 * Binds a ConstraintLayout-rooted screen with a PerformanceLineChart, an icon, a floating action
 * button, tabs and a title. bind checks the children in that order, stops at the first missing one
 * and throws a NullPointerException naming its resource id. When all five are present it returns a
 * binding in which the root also serves as container.
 */
package com.obvevia.premarket.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;

/**
 * Layout with a chart, an icon, a floating action button, tabs and a title
 */
public final class FragmentLandingChartBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PerformanceLineChart performanceChart;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final FloatingActionButton fab;
    public final TabLayout tabs;
    public final TextView title;

    /**
     * container and rootView receive the same object from bind; they are separate fields but not
     * separate views.
     */
    private FragmentLandingChartBinding(ConstraintLayout rootView, PerformanceLineChart performanceChart,
            ConstraintLayout container, ImageView icon, FloatingActionButton fab, TabLayout tabs, TextView title) {
        this.rootView = rootView;
        this.performanceChart = performanceChart;
        this.container = container;
        this.icon = icon;
        this.fab = fab;
        this.tabs = tabs;
        this.title = title;
    }

    public static FragmentLandingChartBinding bind(View view) {
        // Holds the id of the view being looked up, reported if it is missing
        int id = 2131296414;
        // The chart is looked up before the root cast, so a missing chart is reported even if the
        // root is not a ConstraintLayout.
        PerformanceLineChart performanceChart = (PerformanceLineChart) ViewBindings.findChildViewById(view, 2131296414);
        if (performanceChart != null) {
            // The cast runs only after the chart is found; a root of another type then throws
            // ClassCastException before the icon lookup.
            ConstraintLayout container = (ConstraintLayout) view;
            // Each id update precedes its lookup, so the failure message reflects the child that
            // actually returned null.
            id = 2131296618;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131296618);
            if (icon != null) {
                id = 2131296674;
                FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(view, 2131296674);
                if (fab != null) {
                    id = 2131296996;
                    TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, 2131296996);
                    if (tabs != null) {
                        id = 2131297043;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, 2131297043);
                        if (title != null) {
                            // The root appears twice, first as rootView and then as container.
                            return new FragmentLandingChartBinding(container, performanceChart, container, icon, fab, tabs,
                                    title);
                        }
                    }
                }
            }
        }
        // The message is built from the id of the first child that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
