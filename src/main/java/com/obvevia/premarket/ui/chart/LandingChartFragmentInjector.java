/*
 * Hilt_LandingChartFragment casts its generated component to this to inject the fragment.
 */
package com.obvevia.premarket.ui.chart;

public interface LandingChartFragmentInjector {
    void injectLandingChartFragment(LandingChartFragment landingChartFragment);
}
