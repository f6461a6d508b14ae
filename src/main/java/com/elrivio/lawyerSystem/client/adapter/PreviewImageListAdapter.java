/*
 * Shows each image URL in an EasePhotoView, loaded through GlideUtil. An empty URL is skipped and
 * leaves the view as it was.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class PreviewImageListAdapter extends GoAdapter<String> {
    public PreviewImageListAdapter(Context context, List<String> data, int resLayout) {
        super(context, data, resLayout);
    }

    @Override
    public void convert(GoViewHolder holder, String imageUrl, int position) {
        // An empty URL returns before the photo view is touched, so a recycled row keeps its
        // previous visibility and picture.
        if (imageUrl.isEmpty()) {
            return;
        }

        EasePhotoView photoView = holder.getView(R.id.pv_photo_view);
        // The view is made visible explicitly, so it works even when the row layout starts it
        // hidden.
        photoView.setVisibility(View.VISIBLE);
        GlideUtil.load(mContext,imageUrl,photoView);
    }
}
