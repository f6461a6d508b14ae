/*
 * Calls onLoadMore when a forward scroll comes to rest at the end of the list.
 */
package com.elrivio.lawyersystem.common.adapter.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a scroll towards the end settles with the last item on screen.
 */
public abstract class OnLoadScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Holds the direction of the latest scroll step only; a step backwards or a zero step clears
     * it.
     */
    private boolean mScrollingForward;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        mScrollingForward = dy > 0 || dx > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !mScrollingForward) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are checked; any
        // other manager never loads more.
        if (manager instanceof LinearLayoutManager) {
            int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
            if (manager.getItemCount() > 0 && last == manager.getItemCount() - 1) {
                // Cleared first so that a later idle state without a new forward scroll does not
                // load again.
                mScrollingForward = false;
                onLoadMore();
            }
        }
    }

    public abstract void onLoadMore();
}
