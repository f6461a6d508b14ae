// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): a pie chart drawing each slice in its colour with its formatted value and label.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieChart extends Chart<PieData> {
    private final RectF mOval = new RectF();
    private PieEntry mHighlighted;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shifts the given slice out by the selection shift; null clears the highlight. */
    public void highlightValue(PieEntry entry) {
        // The library highlights through Highlight objects or an x value with a data set index;
        // this stub takes the entry itself and compares it by identity when drawing.
        mHighlighted = entry;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet set = mData == null ? null : mData.getDataSet();
        float total = 0;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            drawNoData(canvas);
            return;
        }
        float shift = dp(set.getSelectionShift());
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2, cy = getPaddingTop() + h / 2;
        float radius = Math.min(w, h) / 2 - shift;
        if (radius <= 0) {
            return;
        }
        mViewPortHandler.setContentRect(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float textSize = dp(set.getValueTextSize());
        IValueFormatter formatter = mData.getValueFormatter();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float off = e == mHighlighted ? shift : 0;
            float ox = cx + (float) Math.cos(mid) * off, oy = cy + (float) Math.sin(mid) * off;
            mOval.set(ox - radius, oy - radius, ox + radius, oy + radius);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            float g = Math.min(gap, sweep / 2);
            // Slices are drawn as full wedges with no hole in the centre, whereas the library
            // draws a centre hole by default.
            canvas.drawArc(mOval, angle + g / 2, sweep - g, true, mPaint);

            float tx = ox + (float) Math.cos(mid) * radius * 0.6f;
            float ty = oy + (float) Math.sin(mid) * radius * 0.6f;
            String value = formatter != null
                    ? formatter.getFormattedValue(e.getValue(), e, 0, mViewPortHandler) : format(e.getValue());
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(textSize);
            mPaint.setColor(set.getValueTextColor());
            canvas.drawText(value, tx, ty, mPaint);
            if (e.getLabel() != null) {
                // Entry labels are always white here; the library also defaults to white but lets
                // setEntryLabelColor change it.
                mPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), tx, ty + textSize * 1.2f, mPaint);
            }
            angle += sweep;
        }
    }
}
