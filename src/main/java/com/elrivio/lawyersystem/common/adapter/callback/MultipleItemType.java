package com.elrivio.lawyersystem.common.adapter.callback;

/**
 * Picks the row layout per item; the returned layout id is used as the view type.
 */
public interface MultipleItemType<T> {
    int getLayoutId(T data, int position);
}
