/*
 * Binds lawyer videos to rows of a video list. Each bind sets up the player with the video URL,
 * hides its back button, makes fullscreen invisible and loads the first picture as the thumbnail.
 * Around the player it shows the lawyer's avatar, formatted like and comment counts, and a filled
 * or empty heart. Likes, comments and shares go to an optional listener, while the avatar opens
 * LawyerWorksListActivity directly. mStarted belongs to the whole adapter and nothing here resets
 * it, so autoplay happens at most once per adapter instance.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyerSystem.client.view.act.LawyerWorksListActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class LawyerVideoListAdapter extends GoAdapter<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> {
    /**
     * Optional receiver; like, comment and share taps do nothing while it is null.
     */
    private OnChildItemClickListener onItemClickListener;
    /**
     * Whether a row has started its video from a bind.
     */
    private boolean mStarted;

    public LawyerVideoListAdapter(Context context, List<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs result, int position) {
        // The player view comes with the row, so setUp is called on every bind to point it at this
        // item's video. A null or empty picture list skips the thumbnail load.
        JZVideoPlayerStandard videoplayer = holder.getView(R.id.js_video_view);
        //隐藏返回按钮
        videoplayer.backButton.setVisibility(View.GONE);
        //隐藏全屏按钮
        videoplayer.fullscreenButton.setVisibility(View.INVISIBLE);
        //设置视频地址
        videoplayer.setUp(result.getVideoUrl(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
        //设置缩略图
        if(result.getPicUrl()!=null&&!result.getPicUrl().isEmpty())GlideUtil.load(mContext, result.getPicUrl().get(0), videoplayer.thumbImageView);

        // A non-empty getCommunityLog() selects ic_aixin1, while a null or empty one selects
        // ic_aixin2. Like and comment counts pass through TextUtil.countFormat before display.
        holder.setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        //加载图片
                        GlideUtil.load(mContext, result.getLawyerHead(), imageView);
                    }
                })
                .setText(R.id.tv_like_count_, TextUtil.countFormat(result.getGive()))
                .setText(R.id.tv_msg_count, TextUtil.countFormat(result.getComments()))
                .setImageResources(R.id.iv_like, result.getCommunityLog() != null && !result.getCommunityLog().isEmpty() ? R.drawable.ic_aixin1 : R.drawable.ic_aixin2)
                .setChildClickListener(R.id.ll_like, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Passes the item id converted to a string, together with the current
                            // give count.
                            onItemClickListener.onLike(result.getId()+"", result.getGive());
                        }
                    }
                })
                .setChildClickListener(R.id.civ_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the lawyer's works screen directly, without going through the
                        // listener, so this button works even when no listener is set.
                        LawyerWorksListActivity.toThisActivity(mContext,result.getLawyerId()+"");
                    }
                })
                .setChildClickListener(R.id.ll_msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onComment(result.getId()+"");
                        }
                    }
                })
                .setChildClickListener(R.id.iv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // Sharing sends the video URL and title, with an empty string as the
                            // content.
                            onItemClickListener.onShare(result.getVideoUrl(),result.getTitle(),"");
                        }
                    }
                });
        // Only the first row bound, the one the screen opens at, starts by itself; the screen
        // starts each other row as it snaps into view.
        if (!mStarted) {
            // The flag is set before the video starts, so every later bind, including a rebind of
            // this same row, skips autostart.
            mStarted = true;
            videoplayer.startVideo();
        }
    }
    /**
     * Replaces any earlier listener; passing null turns off like, comment and share handling.
     */
    public void setOnItemClickListener(OnChildItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnChildItemClickListener {
        void onComment(String id);
        void onLike(String lawyerVideoId, int give);
        void onShare(String url,String title,String content);
    }

}
