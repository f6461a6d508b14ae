/*
 * Shows each lawyer video as a single picture tile. The image is loaded through GlideUtil when the
 * holder runs the loader. No text, counts or click handlers are bound for the item.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class LawyerWorksListAdapter extends GoAdapter<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> {


    public LawyerWorksListAdapter(Context context, List<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs result, int position) {
        // Shows only the first picture. An item with no pictures clears the image.
        holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            // The picture list is read inside the callback, so its contents at the time the loader
            // runs decide the URL. A null list or an empty list both send null to GlideUtil.
            @Override
            public void loadImage(ImageView imageView) {
                //加载图片
                GlideUtil.load(mContext, result.getPicUrl() == null || result.getPicUrl().isEmpty() ? null : result.getPicUrl().get(0), imageView);
            }
        });

    }
}
