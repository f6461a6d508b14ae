/*
 * Binds community posts: author avatar and name, creation time, title, like, comment and view
 * counts formatted by TextUtil, and either a video preview or a three-column picture grid. A tap
 * on the avatar opens LawyerDescActivity, a tap on the video box opens PreviewVideoActivity, and a
 * tap on a picture opens PreviewImageListActivity at that picture; all three are started directly
 * from mContext. Comment and like taps go to an OnItemChildViewClickListener and taps on the more
 * icon to an OnItemMoreClickListener. Each listener is read at click time, so it may be set after
 * binding. The isMore flag, fixed at construction, decides whether the more icon is shown.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewImageListActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewVideoActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HotspotListAdapter extends GoAdapter<CommunityResult.ListDTO> {

    /**
     * Receives the post id when the more icon is tapped; while null, the tap does nothing.
     */
    private OnItemMoreClickListener onItemMoreClickListener;
    /**
     * Receives comment taps as a row position and like taps as a post id string.
     */
    private OnItemChildViewClickListener onItemChildViewClickListener;
    /**
     * Set once by the constructor; true shows the more icon on every row, false hides it.
     */
    private boolean isMore = false;
    public HotspotListAdapter(Context context, List<CommunityResult.ListDTO> list, int layoutId, boolean isMore) {
        super(context, list, layoutId);
        this.isMore = isMore;
    }

    @Override
    public void convert(GoViewHolder viewHolder, final CommunityResult.ListDTO data, final int position) {
        // A null post leaves the row unbound, with no click handlers set.
        if (data == null) {
            return;
        }
        CircleImageView civAvatar = viewHolder.getView(R.id.civ_avatar);
        GlideUtil.load(mContext, data.getLawyerHead(), civAvatar);
        viewHolder.setText(R.id.tv_username, data.getLawyerName())
                .setText(R.id.tv_create_time, data.getCreateTime())
                .setText(R.id.tv_desc, data.getTitle())
                .setChildClickListener(R.id.civ_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending "" turns the lawyer id into the String that toThisActivity
                        // takes.
                        LawyerDescActivity.toThisActivity(mContext, data.getLawyerId() + "");
                    }
                })
                .setVisibility(R.id.tv_status, View.GONE)
                .setText(R.id.tv_status, getStatus(data.getStatus()))
                .setText(R.id.tv_live_count, TextUtil.countFormat(data.getGive()))
                .setText(R.id.tv_comment_count, TextUtil.countFormat(data.getComments()))
                .setText(R.id.tv_see_count, TextUtil.countFormat(data.getSee()))
                .setVisibility(R.id.fl_video_box, TextUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE)
                .setVisibility(R.id.rv_child_recycler_view, !TextUtils.isEmpty(data.getVideoUrl()) ? View.GONE : View.VISIBLE)
                .setImageResources(R.id.iv_like, data.getCommunityLog() != null && !data.getCommunityLog().isEmpty() ? R.drawable.aixin1 : R.drawable.aixin);

        ImageView ivVideoPreview = viewHolder.getView(R.id.iv_video_preview);
        // The video URL itself is given to GlideUtil as the source of the preview image.
        GlideUtil.load(mContext, data.getVideoUrl(), ivVideoPreview);
        // 评论
        LinearLayout llCommentLayout = viewHolder.getView(R.id.ll_comment_layout);
        llCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildViewClickListener != null) {
                    // The comment callback gets the adapter position captured at bind time, not
                    // the post id.
                    onItemChildViewClickListener.onComment(position);
                }
            }
        });
        FrameLayout flVideoBox = viewHolder.getView(R.id.fl_video_box);
        flVideoBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The address is passed under the key "video_url"; no new-task flag is added, so
                // mContext has to be able to start an activity on its own, such as an Activity.
                Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("video_url", data.getVideoUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
        ImageView ivMore = viewHolder.getView(R.id.iv_more);
        // Visibility is set on every bind, so a recycled row always follows the adapter-wide flag.
        ivMore.setVisibility(isMore ? View.VISIBLE : View.GONE);
        // 更多
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMoreClickListener != null) {
                    // The more callback gets the post's own id, not the row position.
                    onItemMoreClickListener.more(data.getId());
                }
            }
        });
        // 点赞
        ImageView ivLike = viewHolder.getView(R.id.iv_like);
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemChildViewClickListener) {
                    // Appending "" turns the post id into the String that like takes.
                    onItemChildViewClickListener.like(data.getId() + "");
                }
            }
        });
        // 图片数据
        List<String> dataList = data.getPicUrl();
        // The comment, video, more and like handlers above are all set before this point, so they
        // work even for posts with no pictures, where the bind returns early.
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_child_recycler_view);
        // With no pictures the grid is emptied and the bind stops here.
        if (dataList == null || dataList.isEmpty()) {
            recyclerView.setAdapter(null);
            return;
        }
        // A new three-column layout manager and ImageAdapter are created per bind, so a recycled
        // row never keeps another post's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        ImageAdapter adapter = new ImageAdapter(mContext, new ArrayList<>(), R.layout.item_grid_iamge);
        recyclerView.setAdapter(adapter);
        adapter.addAll(dataList);
        // 设置item的点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int childPosition) {
                // The preview opens at the tapped child index: a tap on the third picture sends
                // position 2 together with the whole URL list.
                Intent intent = new Intent(mContext, PreviewImageListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", childPosition);
                // The cast needs getPicUrl to return an ArrayList; any other List type throws
                // ClassCastException here, when the picture is tapped.
                bundle.putStringArrayList("image_list", (ArrayList<String>) data.getPicUrl());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns off the more callback.
     */
    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    /**
     * Replaces any earlier listener; passing null turns off both the comment and the like
     * callbacks.
     */
    public void setOnItemChildViewClickListener(OnItemChildViewClickListener onItemChildViewClickListener) {
        this.onItemChildViewClickListener = onItemChildViewClickListener;
    }

    /**
     * The host implements this to handle comment and like taps on a post.
     */
    public interface OnItemChildViewClickListener {

        /**
         * 评论
         *
         * @param position
         */
        void onComment(int position);

        /**
         * 点赞
         *
         * @param id
         */
        void like(String id);
    }

    /**
     * The host implements this to show extra actions for a post.
     */
    public interface OnItemMoreClickListener {

        /**
         * 显示更多操作item
         *
         * @param id
         */
        void more(String id);
    }

    /**
     * Maps the review status code to its label: 0 is pending, 1 passed and 2 rejected, and any
     * other value yields an empty string.
     */
    private String getStatus(int status) {
        String result = "";
        switch (status) {
            case 0:
                result = "待审核";
                break;
            case 1:
                result = "已通过";
                break;
            case 2:
                result = "已驳回";
                break;
        }
        return result;
    }
}
