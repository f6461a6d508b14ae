/*
 * Fills one cell of a home page category grid with the item's title and a local drawable icon.
 * HomeCategoryAdapter uses it for the nested grid in each section.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.HomeCategoryItemBean;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 主页分类子项
 */
public class HomeCategoryItemAdapter extends GoAdapter<HomeCategoryItemBean.ChildItem> {
    public HomeCategoryItemAdapter(Context context, List<HomeCategoryItemBean.ChildItem> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, HomeCategoryItemBean.ChildItem data, int position) {
        if (data == null) {
            return;
        }
        // The icon comes from a resource id via setImageResources, not from a URL, so no image
        // loading library is involved.
        viewHolder.setText(R.id.tv_title, data.getTitle())
                .setImageResources(R.id.iv_icon, data.getIconRes());
    }
}
