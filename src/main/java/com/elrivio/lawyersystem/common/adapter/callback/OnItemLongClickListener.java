/*
 * Receives a long press on a list row, with its data and position.
 */
package com.elrivio.lawyersystem.common.adapter.callback;

import android.view.View;

public interface OnItemLongClickListener<T> {
    boolean onItemLongClick(View view, T data, int position);
}
