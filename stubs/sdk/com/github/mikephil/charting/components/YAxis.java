// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): a value axis with evenly spaced labels from its minimum up to the data maximum plus the top space.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {OUTSIDE_CHART, INSIDE_CHART}

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private Float mAxisMin;
    private float mSpaceTop = 10f;

    /** Labels are always evenly spaced here, so the force flag changes nothing. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public void setAxisMinValue(float min) {
        mAxisMin = min;
    }

    /** The set minimum, or null for the data minimum (or 0). */
    public Float getAxisMin() {
        return mAxisMin;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }
}
