// Stand-in for HtmlText's (me.wcy.htmltext) image loader: the app loads each <img> and reports the bitmap, and supplies placeholder/error drawables and sizing.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** Widest an image may be drawn, in px; 0 or less for no limit. */
    int getMaxWidth();

    /** Whether every image is scaled to the max width, not only the wider ones. */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
