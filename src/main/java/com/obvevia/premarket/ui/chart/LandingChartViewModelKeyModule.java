/*
 * Holds one static method that always returns true and keeps no state.
 */
package com.obvevia.premarket.ui.chart;

public abstract class LandingChartViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}
