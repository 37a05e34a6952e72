/*
 * Holds a LinearLayout root with a TabLayout, a PerformanceLineChart and a Button, all required.
 * bind tries each id in turn inside a labeled block, and the first child that comes back null ends
 * the block. The code after the block turns that id into a resource name for a
 * NullPointerException, so the binding is built only when all three views exist.
 */
package com.obvevia.premarket.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.obvevia.premarket.R;
import com.obvevia.premarket.helpers.chart.PerformanceLineChart;

/**
 * View binding of index_performance_chart.xml: the chart of the index performance tab.
 */
public final class IndexPerformanceChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final PerformanceLineChart chart;

    @NonNull
    public final Button openChartButton;

    private IndexPerformanceChartBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull PerformanceLineChart chart, @NonNull Button openChartButton) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.chart = chart;
        this.openChartButton = openChartButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndexPerformanceChartBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, which is the missing one after a break; with chart
        // absent, id is R.id.chart and tabLayout has already been found.
        int id;
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.chart;
            PerformanceLineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.openChartButton;
            Button openChartButton = ViewBindings.findChildViewById(rootView, id);
            if (openChartButton == null) {
                break missingId;
            }

            return new IndexPerformanceChartBinding((LinearLayout) rootView, tabLayout, chart, openChartButton);
        }
        // getResourceName returns the full package:type/entry form of the id, so the message names
        // the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
