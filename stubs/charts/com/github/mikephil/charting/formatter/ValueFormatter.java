// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here. Only the
// members the app calls, under the library's own names; the chart draws its data simply with Canvas.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns a value into the text of its label. */
public abstract class ValueFormatter {
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
