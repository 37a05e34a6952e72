package com.obvevia.premarket.ui.chart;

public abstract class ChartFeatureFlags {
    /**
     * This always returns true, so any check on it never disables the chart.
     */
    public static boolean isChartEnabled() {
        return true;
    }
}
