// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here. Only the
// members the app calls, under the library's own names; the chart draws its data simply with Canvas.
package com.github.mikephil.charting.components;

/** The chart's description label; this stand-in never draws it. */
public class Description extends ComponentBase {
}
