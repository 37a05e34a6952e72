/*
 * Binds the crypto chart block, a tab row, a PerformanceLineChart and a button, under a
 * LinearLayout root. bind looks up the three ids in order inside a labelled block. The first
 * lookup that returns null breaks out, and the id it leaves behind names the missing view in a
 * NullPointerException.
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
 * View binding of crypto_detail_chart.xml: the chart of the crypto detail screen.
 */
public final class CryptoDetailChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final PerformanceLineChart chart;

    @NonNull
    public final Button chartButton;

    private CryptoDetailChartBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull PerformanceLineChart chart, @NonNull Button chartButton) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.chart = chart;
        this.chartButton = chartButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CryptoDetailChartBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break, it is the one that failed.
        int id;
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.chart;
            // A view with this id but another class fails the implicit cast with
            // ClassCastException, not with the missing-view message.
            PerformanceLineChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.chartButton;
            Button chartButton = ViewBindings.findChildViewById(rootView, id);
            if (chartButton == null) {
                break missingId;
            }

            // Reached only when all three views were found; the root must also be a LinearLayout.
            return new CryptoDetailChartBinding((LinearLayout) rootView, tabs, chart, chartButton);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
