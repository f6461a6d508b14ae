/*
 * Shows a category's title and icon resource in each row. The title is black for the row at the
 * inherited mCurrentIndex and color_font_F3 for every other row.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.LawyerCategoryItemBean;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class LawyerCategoryItemAdapter extends GoAdapter<LawyerCategoryItemBean> {

    public LawyerCategoryItemAdapter(Context context, List<LawyerCategoryItemBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LawyerCategoryItemBean result, int position) {
        // A null item skips binding entirely, so a reused row keeps whatever the previous item
        // set.
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_title, result.getTitle())
                .setImageResources(R.id.iv_icon, result.getIconRes())
                .setTextColor(R.id.tv_title, mCurrentIndex == position ? mContext.getResources().getColor(R.color.black) : mContext.getResources().getColor(R.color.color_font_F3));
    }
}
