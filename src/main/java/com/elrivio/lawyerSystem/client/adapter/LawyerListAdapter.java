/*
 * Fills each lawyer row with the photo loaded through GlideUtil, the law firm, the practice areas
 * after '擅长领域:' and the value of getPhone() in tv_consulting_fee. Null items are skipped.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class LawyerListAdapter extends GoAdapter<LawyerListResult.LawyerListDTO> {

    public LawyerListAdapter(Context context, List<LawyerListResult.LawyerListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LawyerListResult.LawyerListDTO result, int position) {
        // Returning early leaves a reused row showing its previous lawyer.
        if (result == null) {
            return;
        }
        // The photo URL is read inside the ImageLoader callback, which receives the iv_image view,
        // so it is fetched when the holder runs the loader rather than when convert runs.
        holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                //加载图片
                GlideUtil.load(mContext, result.getArtPhoto(), imageView);
            }
        })
                .setText(R.id.tv_address, result.getLawFirm())
                .setText(R.id.tv_specialty, String.format("擅长领域:%s", result.getType()))
                .setText(R.id.tv_consulting_fee, result.getPhone());
    }
}
