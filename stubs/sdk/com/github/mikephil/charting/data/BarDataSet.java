// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): the bars of one series.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public void setDrawIcons(boolean enabled) {
        // Entries carry no icons in this stand-in, so there is nothing to draw or hide.
    }
}
