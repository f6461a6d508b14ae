// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): what a bar chart reads from a bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    String getLabel();

    float getValueTextSize();

    int getValueTextColor();
}
