// Stand-in for TextBannerView (com.superluo.textbannerlibrary): a one-line ticker showing a list of texts one at a time, flipping every 3 s while started; a tap reports the shown text and index.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {
    private static final long INTERVAL_MS = 3000;
    private final TextView textView;
    private List<String> datas = new ArrayList<>();
    private int index;
    private boolean running;
    private ITextBannerItemClickListener listener;

    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                index = (index + 1) % datas.size();
                textView.setAlpha(0f);
                textView.setText(datas.get(index));
                textView.animate().alpha(1f).setDuration(300).start();
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout, so this stub reads none of the library's own XML
        // attributes and keeps interval, text colour and size fixed, unlike TextBannerView, which
        // takes them from the layout.
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (listener != null && index < datas.size()) {
                listener.onItemClick(datas.get(index), index);
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        index = 0;
        textView.setText(datas.isEmpty() ? "" : datas.get(0));
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    public void startViewAnimator() {
        if (!running) {
            running = true;
            postDelayed(flip, INTERVAL_MS);
        }
    }

    public void stopViewAnimator() {
        running = false;
        removeCallbacks(flip);
    }
}
