/*
 * Holds the StockChartViewModel class name as a mutable static string.
 */
package com.obvevia.premarket.ui.chart;

public abstract class LandingChartViewModelBindingKey {
    public static String className = "com.obvevia.premarket.ui.chart.StockChartViewModel";
}
