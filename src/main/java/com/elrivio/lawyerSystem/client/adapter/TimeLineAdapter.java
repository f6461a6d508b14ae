/*
 * Draws a vertical timeline in which each row shows a title and a description. The connector lines
 * above the first row and below the last row are hidden, so the line starts and ends at the outer
 * items.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.TimeLineBean;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class TimeLineAdapter extends GoAdapter<TimeLineBean> {
    public TimeLineAdapter(Context context, List<TimeLineBean> data, int resLayout) {
        super(context, data, resLayout);
    }

    @Override
    public void convert(GoViewHolder holder, TimeLineBean timeLineBean, int position) {
        holder.setText(R.id.tv_title,timeLineBean.getTitle())
                .setText(R.id.tv_desc,timeLineBean.getDesc())
                .setVisibility(R.id.ll_top_line,position == 0 ?View.INVISIBLE:View.VISIBLE)
                .setVisibility(R.id.ll_bottom_line,position == getItemCount() -1 ?View.INVISIBLE:View.VISIBLE)
        ;
    }
}
