// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here. Only the
// members the app calls, under the library's own names; the chart draws its data simply with Canvas.
package com.github.mikephil.charting.data;

/** One point of a data set. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
