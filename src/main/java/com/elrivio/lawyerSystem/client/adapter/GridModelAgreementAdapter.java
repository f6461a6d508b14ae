/*
 * Fills the cells of the agreement template category grid: each cell gets the category name as its
 * title and an icon loaded from the category's icon URL through GlideUtil. Rows come from the
 * layout id passed to the constructor, and convert binds one category per position.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 协议模板分类
 */
public class GridModelAgreementAdapter extends GoAdapter<ModelAgreementCategoryResult.DataDTO> {
    public GridModelAgreementAdapter(Context context, List<ModelAgreementCategoryResult.DataDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, final ModelAgreementCategoryResult.DataDTO result, int position) {
        // A null category leaves the cell unbound.
        if (result == null) {
            return;
        }
        // setText returns the holder, so the icon loader is chained onto the same call.
        viewHolder.setText(R.id.tv_title, result.getName())
                .setImageLoader(R.id.iv_icon, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        // result is final so the callback can read the icon URL when the holder
                        // asks it to load the image.
                        GlideUtil.load(mContext, result.getIconUrl(), iv);
                    }
                });
    }
}
