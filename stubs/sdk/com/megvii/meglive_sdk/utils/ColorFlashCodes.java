// Stand-in for the face-liveness SDK's ColorFlashCodes: the screen colours of the colour-flash liveness steps.
package com.megvii.meglive_sdk.utils;

import android.graphics.Color;

public final class ColorFlashCodes {
    private static final int[] CODES = {Color.RED, Color.GREEN, Color.BLUE};

    public static int getCode(int index) {
        return CODES[index % CODES.length];
    }
}
