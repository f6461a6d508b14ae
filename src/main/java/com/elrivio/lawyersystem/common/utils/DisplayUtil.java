/*
 * Converts dp to px and back by scaling with the display density and rounding, e.g. 10 dp at
 * density 2.75 is 27.5, so 28 px.
 */
package com.elrivio.lawyersystem.common.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
