package com.elrivio.lawyersystem.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtil {

    /** Loads a URL, path, resource id or any other model Glide accepts into the view. */
    public static void load(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }
}
