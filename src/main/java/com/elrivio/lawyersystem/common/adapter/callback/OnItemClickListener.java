/*
 * Receives a tap on a list row, together with its data and position.
 */
package com.elrivio.lawyersystem.common.adapter.callback;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position);
}
