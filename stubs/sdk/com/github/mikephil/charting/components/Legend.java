// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): the legend, one coloured form and label per data set, in a row at the top or bottom.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm {NONE, SQUARE, CIRCLE}

    public enum LegendVerticalAlignment {TOP, BOTTOM}

    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    public enum LegendOrientation {HORIZONTAL}

    private boolean mEnabled = true;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mTextSize = 10f;
    private float mYOffset = 3f;
    private boolean mDrawInside;
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    /** In dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /** In dp, away from the top or bottom edge. */
    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Inside, the legend overlaps the bars instead of taking its own strip. */
    public void setDrawInside(boolean inside) {
        mDrawInside = inside;
    }

    public boolean isDrawInside() {
        return mDrawInside;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVertical = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVertical;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontal = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontal;
    }

    /** Entries are always laid out in one row. */
    public void setOrientation(LegendOrientation orientation) {
    }
}
