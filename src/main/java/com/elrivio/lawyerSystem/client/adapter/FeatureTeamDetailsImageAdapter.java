/*
 * Binds detail image rows for a feature module. Each non-null item's image URL is loaded by Glide
 * as a Bitmap into a new CustomTarget. When the decoded bitmap is ready, it is set on the row's
 * ImageView that was handed to the holder's ImageLoader callback.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamDetailResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 功能模块详情图片
 */
public class FeatureTeamDetailsImageAdapter extends GoAdapter<FeatureTeamDetailResult.DataDTO> {

    public FeatureTeamDetailsImageAdapter(Context context, List<FeatureTeamDetailResult.DataDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, FeatureTeamDetailResult.DataDTO dataDTO, int position) {
        // Null items are skipped, and no image request is started for them.
        if (dataDTO == null) {
            return;
        }
        viewHolder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView iv) {
                // asBitmap makes Glide decode the image to a Bitmap, which is then set on the view
                // by hand in onResourceReady instead of loading straight into the ImageView.
                Glide.with(mContext).asBitmap().load(dataDTO.getImageUrl())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                iv.setImageBitmap(resource);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        });
    }
}
