/*
 * Wraps one RecyclerView row and looks up each child view by id only once, keeping it in a
 * SparseArray so later binds skip findViewById. Each setter fetches its view through getView,
 * applies one property and returns the holder, so several calls chain in a single bind statement.
 */
package com.elrivio.lawyersystem.common.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of GoAdapter: caches the row's views by id and offers chainable setters.
 */
public class GoViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public GoViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not in the row stores null, so the lookup is repeated on the next call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result, not here.
        return (T) view;
    }

    public GoViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** color is a colour value, not a resource id. */
    public GoViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    /** color is a colour value, not a resource id. */
    public GoViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public GoViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public GoViewHolder setImageResources(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Loading is left to the caller's ImageLoader, which receives the row's ImageView.
     */
    public GoViewHolder setImageLoader(int viewId, ImageLoader imageLoader) {
        ImageView view = getView(viewId);
        imageLoader.loadImage(view);
        return this;
    }

    public GoViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public interface ImageLoader {
        void loadImage(ImageView imageView);
    }
}
