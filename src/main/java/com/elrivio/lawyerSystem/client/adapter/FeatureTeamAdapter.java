/*
 * Binds feature module rows. Each non-null item shows its name as the title and its icon. The icon
 * is fetched by GlideUtil inside the holder's ImageLoader callback, using the adapter's context
 * and the item's icon URL.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class FeatureTeamAdapter extends GoAdapter<FeatureTeamResult.DataDTO> {

    public FeatureTeamAdapter(Context context, List<FeatureTeamResult.DataDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, FeatureTeamResult.DataDTO result, int position) {
        // Null items are skipped, so nothing is bound for that row.
        if (result == null) {
            return;
        }
        viewHolder.setText(R.id.tv_title, result.getName())
                .setImageLoader(R.id.iv_icon, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        // The icon URL is read when the loader callback runs, from the item
                        // captured for this row.
                        GlideUtil.load(mContext, result.getIconUrl(), iv);
                    }
                });
    }
}
