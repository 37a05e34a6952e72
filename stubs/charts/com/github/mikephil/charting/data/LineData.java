// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here. Only the
// members the app calls, under the library's own names; the chart draws its data simply with Canvas.
package com.github.mikephil.charting.data;

/** The data of a line chart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
