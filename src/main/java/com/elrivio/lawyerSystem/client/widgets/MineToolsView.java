/*
 * Builds a settings-style row in code: an icon, a title that takes the spare width, and a right
 * arrow. The constructor reads android:src and android:text from the layout attributes, then adds
 * the three children in that order. The class has no setters, so the row's content is fixed at
 * inflation.
 */
package com.elrivio.lawyerSystem.client.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of the Mine page: optional icon (android:src), title (android:text) and an arrow. The row
 * itself takes the click.
 */
public class MineToolsView extends LinearLayout {

    // Sorted by attribute id, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public MineToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(dp(50));

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // Indexes 0 and 1 follow the order of ATTRS; either value may be null when its attribute
        // is absent.
        Drawable icon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        a.recycle();

        ImageView iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(22), dp(22));
        iconParams.rightMargin = dp(12);
        iconView.setImageDrawable(icon);
        // Without a src the icon is gone, so the title starts at the left padding.
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        addView(iconView, iconParams);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Zero width with weight 1 makes the title fill the leftover space, pushing the arrow to
        // the right edge.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView arrowView = new TextView(context);
        arrowView.setText("›");
        arrowView.setTextColor(Color.parseColor("#999999"));
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(16) gives 44 and dp(22) gives
        // round(60.5) = 61.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
