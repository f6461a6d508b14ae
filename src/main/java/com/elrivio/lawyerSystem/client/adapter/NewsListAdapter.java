/*
 * Binds each news or activity entry to a row showing its name as the title and its cover picture,
 * loaded through GlideUtil.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.NewsListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class NewsListAdapter extends GoAdapter<NewsListResult.DataDTO.ListDTO> {
    public NewsListAdapter(Context context, List<NewsListResult.DataDTO.ListDTO> data, int resLayout) {
        super(context, data, resLayout);
    }

    @Override
    public void convert(GoViewHolder holder, NewsListResult.DataDTO.ListDTO result, int position) {
        // A null entry is skipped, so a recycled row keeps whatever title and image it showed
        // before.
        if (result == null) {
            return;
        }

        holder.setText(R.id.tv_title,result.getActivityName())
                .setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // The image is loaded from this row's cover link each time the holder runs
                        // its image loader.
                        GlideUtil.load(mContext,result.getCoverLink(),imageView);
                    }
                })
        ;
    }
}
