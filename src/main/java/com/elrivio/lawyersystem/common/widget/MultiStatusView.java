/*
 * Keeps a layout's own children together with three status views in one frame, and shows either
 * all of the content or just one status view. Each public show method passes its choice to the
 * private show, which sets every visibility at once, so no two states can be visible together. The
 * status views are attached in onFinishInflate, so a view that is built without inflation never
 * gets them.
 */
package com.elrivio.lawyersystem.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content (the children declared inside it in the layout) and swaps it for a
 * loading, empty or error view. Starts with the content shown.
 */
public class MultiStatusView extends FrameLayout {

    /**
     * Holds only the children present at inflation. Views added later are never toggled by show.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private final ProgressBar mLoadingView;
    private final TextView mEmptyView;
    private final TextView mErrorView;

    public MultiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new ProgressBar(context);
        // Both text views get their fixed text here. The retry listener is attached later, once
        // the screen sets it.
        mEmptyView = createTextView(context, "暂无数据");
        mErrorView = createTextView(context, "加载失败，点击重试");
    }

    /**
     * Builds the centered grey 14 sp text that both the empty view and the error view use.
     */
    private static TextView createTextView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.GRAY);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before the status views are added, so the count covers only the children declared
        // in the layout.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        // The loading spinner sits centered at its own size, while the empty and error texts fill
        // the frame so a tap anywhere on them counts.
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The starting state is content visible and all three status views gone.
        showContent();
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /** Called when the error or the empty view is tapped. */
    public void setRetryClickListener(View.OnClickListener listener) {
        mErrorView.setOnClickListener(listener);
        mEmptyView.setOnClickListener(listener);
    }

    /**
     * A null argument means content. Otherwise each status view is compared by identity, so
     * passing any other view hides the content and all three status views.
     */
    private void show(View statusView) {
        for (View view : mContentViews) {
            view.setVisibility(statusView == null ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(statusView == mLoadingView ? VISIBLE : GONE);
        mEmptyView.setVisibility(statusView == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(statusView == mErrorView ? VISIBLE : GONE);
    }
}
