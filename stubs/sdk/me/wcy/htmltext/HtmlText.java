// Stand-in for HtmlText (me.wcy.htmltext): renders HTML into a TextView with android.text.Html, loads each image through the HtmlImageLoader (placeholder first) and routes image and link taps to the OnTagClickListener.
package me.wcy.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener tagClickListener;

    private HtmlText(String source) {
        this.source = source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        Handler main = new Handler(Looper.getMainLooper());
        Html.ImageGetter getter = imageLoader == null ? null : url -> {
            ImageHolder holder = new ImageHolder();
            holder.show(imageLoader.getDefaultDrawable(), textView);
            imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    main.post(() -> holder.replace(new BitmapDrawable(textView.getResources(), bitmap), textView));
                }

                @Override
                public void onLoadFailed() {
                    main.post(() -> holder.replace(imageLoader.getErrorDrawable(), textView));
                }
            });
            return holder;
        };
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source, getter, null));
        if (tagClickListener != null) {
            addClicks(text, textView.getContext());
        }
        // This stub adds click spans but never sets a movement method on the TextView. Taps reach
        // the OnTagClickListener only if the caller sets one, whereas HtmlText installs its own
        // link movement method in into().
        textView.setText(text);
    }

    private void addClicks(SpannableStringBuilder text, Context context) {
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> urls = new ArrayList<>();
        for (ImageSpan span : images) {
            urls.add(span.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tagClickListener.onImageClick(context, urls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tagClickListener.onLinkClick(context, span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The drawable of one <img>: shows the placeholder, then the loaded (or error) image, sized to the max width. */
    private final class ImageHolder extends Drawable {
        private Drawable inner;

        void show(Drawable drawable, TextView textView) {
            inner = drawable;
            int w = 0, h = 0;
            if (drawable != null) {
                w = drawable.getIntrinsicWidth();
                h = drawable.getIntrinsicHeight();
                if (w <= 0 || h <= 0) {
                    w = h = textView.getLineHeight();
                }
                int max = imageLoader.getMaxWidth();
                if (max > 0 && (w > max || imageLoader.fitWidth())) {
                    h = h * max / w;
                    w = max;
                }
                drawable.setBounds(0, 0, w, h);
            }
            setBounds(0, 0, w, h);
        }

        void replace(Drawable drawable, TextView textView) {
            show(drawable, textView);
            // Setting the text again lays the lines out around the new image size.
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
