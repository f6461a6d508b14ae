package com.elrivio.lawyersystem.common.utils;

import android.content.Context;

public class Dev {
    public static int dp2px(Context context, float dpVal) {
        // Rounds up. So any positive dp value gives at least 1 px.
        return (int) Math.ceil(context.getResources().getDisplayMetrics().density * dpVal);
    }
}
