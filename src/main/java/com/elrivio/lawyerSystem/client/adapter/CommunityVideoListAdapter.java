/*
 * Binds community video rows. Each row sets up a JZVideoPlayerStandard with the item's video URL
 * and uses its first picture as the thumbnail. It also shows the lawyer avatar, like and comment
 * counts, and a heart icon chosen by whether the item has a community log. Like, comment and share
 * taps go to an optional OnChildItemClickListener, while an avatar tap opens
 * LawyerWorksListActivity directly with the lawyer id. The row at position 0 starts playback when
 * it is bound.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.view.act.LawyerWorksListActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class CommunityVideoListAdapter extends GoAdapter<CommunityResult.ListDTO> {

    private OnChildItemClickListener onItemClickListener;

    public CommunityVideoListAdapter(Context context, List<CommunityResult.ListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, CommunityResult.ListDTO result, int position) {
        JZVideoPlayerStandard videoPlayer = viewHolder.getView(R.id.js_video_view);
        // The back button is hidden with GONE, but the fullscreen button is made INVISIBLE, so it
        // keeps its space in the player layout.
        videoPlayer.backButton.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
        // setUp runs on every bind, so a reused player is pointed at this item's URL.
        videoPlayer.setUp(result.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        // Only the first picture URL is used. A null or empty list leaves the thumbnail untouched.
        if (result.getPicUrl() != null && !result.getPicUrl().isEmpty()) {
            GlideUtil.load(mContext, result.getPicUrl().get(0), videoPlayer.thumbImageView);
        }
        // The avatar is fetched by GlideUtil inside the holder's ImageLoader callback. A null or
        // empty community log picks ic_aixin2 and any entry picks ic_aixin1, and both counts go
        // through TextUtil.countFormat.
        viewHolder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView iv) {
                GlideUtil.load(mContext, result.getLawyerHead(), iv);
            }
        }).setText(R.id.tv_like_count_, TextUtil.countFormat(result.getGive()))
                .setText(R.id.tv_msg_count, TextUtil.countFormat(result.getComments()))
                .setImageResources(R.id.iv_like, result.getCommunityLog() == null || result.getCommunityLog().isEmpty() ? R.drawable.ic_aixin2 : R.drawable.ic_aixin1);
        viewHolder.setChildClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The id becomes a string by concatenation with "", and the item's give count,
                    // the same number shown as the like count, is passed as the second argument.
                    onItemClickListener.onLike("" + result.getId(), result.getGive());
                }
            }
        }).setChildClickListener(R.id.civ_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tap needs no listener: the lawyer id is turned into a string and the
                // activity is opened from the adapter's context.
                LawyerWorksListActivity.toThisActivity(mContext, result.getLawyerId() + "");
            }
        }).setChildClickListener(R.id.ll_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onComment("" + result.getId());
                }
            }
        }).setChildClickListener(R.id.iv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Shares the video URL and title with an empty description.
                    onItemClickListener.onShare(result.getVideoUrl(), result.getTitle(), "");
                }
            }
        });
        // Only the row at position 0 calls startVideo, and it does so each time that row is bound.
        if (position == 0) {
            videoPlayer.startVideo();
        }
    }

    public void setOnItemClickListener(OnChildItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnChildItemClickListener {
        void onShare(String url, String title, String desc);

        /**
         * type receives the item's give count from the like tap.
         */
        void onLike(String id, int type);

        void onComment(String id);
    }
}
