/*
 * List adapter that fills each row with a writing-service category's name and an icon. The icon is
 * loaded with Glide from the item's icon URL, and a null item leaves its row unfilled.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.AllographCategoryResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class AllographCategoryAdapter extends GoAdapter<AllographCategoryResult.DataDTO> {

    public AllographCategoryAdapter(Context context, List<AllographCategoryResult.DataDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, AllographCategoryResult.DataDTO result, int position) {
        // Returning here avoids calling getWriteName on null, but the row keeps whatever its views
        // showed before.
        if (result == null) {
            return;
        }

        // The image is set through a loader callback that receives the row's ImageView, so the
        // holder decides when the Glide load runs.
        holder.setText(R.id.tv_title, result.getWriteName())
                .setImageLoader(R.id.iv_icon, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getIconUrl(), imageView);
                    }
                });
    }
}
