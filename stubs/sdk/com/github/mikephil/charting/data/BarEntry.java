// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): one bar (x slot, height).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
