/*
 * Adapts a list of strings onto the GoAdapter base, which inflates rows from the layout id passed
 * to the constructor.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class HomeLawyerChildAdapter extends GoAdapter<String> {

    public HomeLawyerChildAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, String s, int position) {

    }
}
