// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): the data sets of a bar chart, the bar width (share of a slot) and the value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private IValueFormatter mFormatter;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mFormatter;
    }
}
