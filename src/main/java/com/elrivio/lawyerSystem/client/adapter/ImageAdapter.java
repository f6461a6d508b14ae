/*
 * Fills each cell of a picture grid by loading the URL string at that position into a
 * SquareImageView through GlideUtil. It is package-private, and HotspotListAdapter uses it for the
 * pictures of a post.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.widgets.SquareImageView;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

class ImageAdapter extends GoAdapter<String> {
    public ImageAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, String data, int position) {
        // There is no null check here: the item string, even a null one, goes straight to
        // GlideUtil.
        SquareImageView siv = viewHolder.getView(R.id.siv_image);
        GlideUtil.load(mContext, data, siv);
    }
}
