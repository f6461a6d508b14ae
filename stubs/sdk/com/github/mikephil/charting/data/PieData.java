// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): the data set of a pie chart and its value text style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
    private final PieDataSet mDataSet;
    private IValueFormatter mFormatter;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setValueTextSize(float size) {
        mDataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        mDataSet.setValueTextColor(color);
    }
}
