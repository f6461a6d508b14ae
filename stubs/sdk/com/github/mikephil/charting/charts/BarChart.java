// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): a bar chart drawing its bars, values, axis labels from the formatters, grid lines and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final float[] mExtraOffsets = new float[4];
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mDrawBorders;
    private int mMaxVisibleCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Extra space in dp around the chart. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Values are drawn only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    // This chart has no touch highlighting, zoom or panning, and bars always sit inside their
    // slots, so these settings have nothing to change.
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void fitScreen() {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<IBarDataSet> sets = mData == null ? null : mData.getDataSets();
        // yLow and yHigh start at 0, so the range always reaches zero and no bottom space is
        // added, whereas MPAndroidChart takes the data minimum less spaceBottom percent of the
        // range.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yLow = 0, yHigh = 0;
        int count = 0;
        for (int d = 0; sets != null && d < sets.size(); d++) {
            for (int i = 0; i < sets.get(d).getEntryCount(); i++) {
                BarEntry e = sets.get(d).getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yLow = Math.min(yLow, e.getY());
                yHigh = Math.max(yHigh, e.getY());
                count++;
            }
        }
        if (count == 0) {
            drawNoData(canvas);
            return;
        }
        // Only the left axis's minimum and spaceTop set the scale, and the right axis labels the
        // same scale, whereas in MPAndroidChart each axis applies its own settings.
        float yMin = mAxisLeft.getAxisMin() != null ? mAxisLeft.getAxisMin() : yLow;
        float yMax = yHigh + (yHigh - yMin) * mAxisLeft.getSpaceTop() / 100f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }

        float top = getPaddingTop() + dp(mExtraOffsets[1]);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]);
        float legendY = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? top + dp(mLegend.getYOffset()) : bottom - dp(mLegend.getYOffset()) - dp(mLegend.getTextSize());
        if (mLegend.isEnabled() && !mLegend.isDrawInside()) {
            float lh = dp(mLegend.getTextSize()) * 1.5f + dp(mLegend.getYOffset());
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += lh;
            } else {
                bottom -= lh;
            }
        }
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled()) {
            float xh = dp(mXAxis.getTextSize()) * 1.5f;
            if (xBottom) {
                bottom -= xh;
            } else {
                top += xh;
            }
        }
        float left = getPaddingLeft() + dp(mExtraOffsets[0]) + labelSpace(mAxisLeft, yMin, yMax);
        float right = getWidth() - getPaddingRight() - dp(mExtraOffsets[2]) - labelSpace(mAxisRight, yMin, yMax);
        mViewPortHandler.setContentRect(left, top, right, bottom);
        RectF r = mViewPortHandler.getContentRect();
        if (r.width() <= 0 || r.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            fill(Color.rgb(240, 240, 240));
            canvas.drawRect(r, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, r, true, yMin, yMax);
        drawYAxis(canvas, mAxisRight, r, false, yMin, yMax);

        float slotW = r.width() / (xMax - xMin + 1);
        for (float x = xMin; x <= xMax && mXAxis.isDrawGridLinesEnabled(); x++) {
            stroke(Color.LTGRAY);
            float cx = r.left + (x - xMin + 0.5f) * slotW;
            canvas.drawLine(cx, r.top, cx, r.bottom, mPaint);
        }
        float half = slotW * mData.getBarWidth() / 2;
        float base = yPos(r, Math.max(yMin, 0), yMin, yMax);
        IValueFormatter formatter = mData.getValueFormatter();
        for (int d = 0; d < sets.size(); d++) {
            IBarDataSet set = sets.get(d);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = r.left + (e.getX() - xMin + 0.5f) * slotW;
                if (mDrawBarShadow) {
                    fill(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - half, r.top, cx + half, r.bottom, mPaint);
                }
                float y = yPos(r, Math.max(yMin, Math.min(yMax, e.getY())), yMin, yMax);
                fill(set.getColor(i));
                canvas.drawRect(cx - half, Math.min(y, base), cx + half, Math.max(y, base), mPaint);
                if (count < mMaxVisibleCount) {
                    String text = formatter != null
                            ? formatter.getFormattedValue(e.getY(), e, d, mViewPortHandler) : format(e.getY());
                    fill(set.getValueTextColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Text sits 4 dp above the upper end of the bar, so a negative bar's value is
                    // drawn above the zero line, not below the bar as in MPAndroidChart.
                    canvas.drawText(text, cx, Math.min(y, base) - dp(4), mPaint);
                }
            }
        }

        // One label per whole step of x, e.g. x from 0 to 6 gives seven labels at the slot
        // centres, whereas MPAndroidChart spaces labels by label count and granularity.
        for (float x = xMin; x <= xMax; x++) {
            float cx = r.left + (x - xMin + 0.5f) * slotW;
            if (mXAxis.isEnabled()) {
                fill(mXAxis.getTextColor());
                mPaint.setTextSize(dp(mXAxis.getTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(axisLabel(mXAxis, x), cx,
                        xBottom ? r.bottom + dp(mXAxis.getTextSize()) * 1.2f : r.top - dp(mXAxis.getTextSize()) * 0.4f, mPaint);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            stroke(mXAxis.getAxisLineColor());
            canvas.drawLine(r.left, xBottom ? r.bottom : r.top, r.right, xBottom ? r.bottom : r.top, mPaint);
        }
        if (mDrawBorders) {
            stroke(Color.BLACK);
            canvas.drawRect(r, mPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, sets, legendY);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, RectF r, boolean isLeft, float yMin, float yMax) {
        if (!axis.isEnabled()) {
            return;
        }
        int n = Math.max(2, axis.getLabelCount());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x = isLeft ? r.left : r.right;
        for (int i = 0; i < n; i++) {
            // Labels are evenly spaced, e.g. yMin 0, yMax 120 and 5 labels give 0, 30, 60, 90,
            // 120, whereas MPAndroidChart rounds the step to a readable interval.
            float v = yMin + (yMax - yMin) * i / (n - 1);
            float y = yPos(r, v, yMin, yMax);
            if (axis.isDrawGridLinesEnabled()) {
                stroke(Color.LTGRAY);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(r.left, y, r.right, y, mPaint);
                mPaint.setPathEffect(null);
            }
            fill(axis.getTextColor());
            mPaint.setTextSize(dp(axis.getTextSize()));
            mPaint.setTextAlign(isLeft == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float tx = x + (isLeft == outside ? -dp(4) : dp(4));
            canvas.drawText(axisLabel(axis, v), tx, y + dp(axis.getTextSize()) / 3 + dp(axis.getYOffset()), mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            stroke(axis.getAxisLineColor());
            canvas.drawLine(x, r.top, x, r.bottom, mPaint);
        }
    }

    private void drawLegend(Canvas canvas, List<IBarDataSet> sets, float top) {
        float size = dp(mLegend.getTextSize());
        float form = mLegend.getForm() == Legend.LegendForm.NONE ? 0 : size;
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (IBarDataSet set : sets) {
            total += form + dp(4) + mPaint.measureText(set.getLabel()) + dp(8);
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - total) / 2;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - total;
                break;
            default:
                x = getPaddingLeft();
        }
        for (IBarDataSet set : sets) {
            fill(set.getColor(0));
            // Any other form leaves a blank of its size, whereas MPAndroidChart draws LINE as a
            // line and DEFAULT as a square.
            if (mLegend.getForm() == Legend.LegendForm.SQUARE) {
                canvas.drawRect(x, top, x + form, top + form, mPaint);
            } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2, top + form / 2, form / 2, mPaint);
            }
            x += form + dp(4);
            fill(Color.BLACK);
            canvas.drawText(set.getLabel(), x, top + size * 0.85f, mPaint);
            x += mPaint.measureText(set.getLabel()) + dp(8);
        }
    }

    private float labelSpace(YAxis axis, float yMin, float yMax) {
        if (!axis.isEnabled() || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            return 0;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        int n = Math.max(2, axis.getLabelCount());
        float w = 0;
        for (int i = 0; i < n; i++) {
            w = Math.max(w, mPaint.measureText(axisLabel(axis, yMin + (yMax - yMin) * i / (n - 1))));
        }
        return w + dp(8);
    }

    private static String axisLabel(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value, axis) : format(value);
    }

    private static float yPos(RectF r, float v, float yMin, float yMax) {
        return r.bottom - (v - yMin) / (yMax - yMin) * r.height();
    }

    private void fill(int color) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    private void stroke(int color) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(color);
    }
}
