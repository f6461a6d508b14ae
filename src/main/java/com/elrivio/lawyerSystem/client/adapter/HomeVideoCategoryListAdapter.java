/*
 * Puts an inline JZVideoPlayerStandard into each row, with its source set, some standard controls
 * hidden and its thumbnail loaded through GlideUtil. The item string s is not read; the video
 * source and the thumbnail come from the same constant address in every row.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class HomeVideoCategoryListAdapter extends GoAdapter<String> {
    public HomeVideoCategoryListAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, String s, int position) {
        JZVideoPlayerStandard jzVideoPlayerStandard = viewHolder.getView(R.id.js_video_view);
        // setUp gives the player its source in the normal window mode rather than fullscreen, with
        // an empty title.
        jzVideoPlayerStandard.setUp("http://ali.cdn.kaiyanapp.com/1490499356527_f752d403_1280x720.mp4?auth_key=1666083840-0-0-9e06c9d24b941cd00cfe8ab390cda6b9"
                , JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        // The back button, battery level and retry button of the standard player are hidden for
        // the inline row.
        jzVideoPlayerStandard.backButton.setVisibility(View.GONE);
        jzVideoPlayerStandard.batteryLevel.setVisibility(View.GONE);
        jzVideoPlayerStandard.mRetryBtn.setVisibility(View.GONE);
        // The thumbnail view is filled through GlideUtil from the same address that setUp uses as
        // the video source.
        GlideUtil.load(mContext, "http://ali.cdn.kaiyanapp.com/1490499356527_f752d403_1280x720.mp4?auth_key=1666083840-0-0-9e06c9d24b941cd00cfe8ab390cda6b9", jzVideoPlayerStandard.thumbImageView);
    }
}
