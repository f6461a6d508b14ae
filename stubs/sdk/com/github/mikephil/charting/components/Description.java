// Stand-in for the chart library (com.github.mikephil.charting, 3.0.x names): the chart description switch (no description text is ever set, so nothing is drawn for it).
package com.github.mikephil.charting.components;

public class Description {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
