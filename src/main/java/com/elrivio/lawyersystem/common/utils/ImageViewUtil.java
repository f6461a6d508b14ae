/*
 * Loads a drawable resource, wraps it with DrawableCompat, tints it with one color, and sets it on
 * the given ImageView.
 */
package com.elrivio.lawyersystem.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ImageViewUtil {
    /**
     * Tint imageView's drawable
     */
    public static void forceTint(final Context context, ImageView imageView, int id, int color) {
        // setTint is applied to the wrapped drawable returned here, and that wrapped object is
        // what the view displays.
        final Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, id));
        DrawableCompat.setTint(drawable, color);
        imageView.setImageDrawable(drawable);
    }
}
