/*
 * Hilt_ChartActivity casts its generated component to this to inject ChartActivity.
 */
package com.obvevia.premarket.ui.chart;

public interface ChartActivityInjector {
    void injectChartActivity(ChartActivity chartActivity);
}
