/*
 * Binds each financing platform entry to a list row by loading its background image URL into the
 * row's image view through GlideUtil. The GoAdapter base builds each row from the layout id given
 * to the constructor, and convert fills one row per item.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.FinanceListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 投融资专区 - 投融资平台列表
 */
public class FinanceListImageAdapter extends GoAdapter<FinanceListResult.DataDTO> {
    public FinanceListImageAdapter(Context context, List<FinanceListResult.DataDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, final FinanceListResult.DataDTO dataDTO, int position) {
        // A null entry skips all binding for this row.
        if (dataDTO == null) {
            return;
        }
        // The image is loaded inside an ImageLoader callback that receives the ImageView; dataDTO
        // is final so the anonymous class can read it.
        viewHolder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView iv) {
                GlideUtil.load(mContext, dataDTO.getBackgroundUrl(), iv);
            }
        });
    }
}
