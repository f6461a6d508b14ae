/*
 * convert fills one row from a CommunityResult.ListDTO with its first picture, title, formatted
 * like and view counts, and a heart icon chosen by whether the item's community log is empty. Taps
 * on the like area and on the more icon pass the item's id to two optional listeners registered
 * through setters. Each listener is read at tap time, so one set after binding still takes effect,
 * and a null one makes the tap do nothing. The status text and the more icon are set up but hidden
 * with GONE.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class VideoRecommendListAdapter extends GoAdapter<CommunityResult.ListDTO> {

    private OnItemMoreClickListener onItemMoreClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public VideoRecommendListAdapter(Context context, List<CommunityResult.ListDTO> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(final GoViewHolder holder, final CommunityResult.ListDTO result, int position) {
        // A null item returns before any view is touched, so the row keeps whatever its views
        // already show.
        if (result == null) return;
        ImageView imageView = holder.getView(R.id.iv_image);
        List<String> picUrl = result.getPicUrl();
        // Only the first picture is shown. With no pictures the image is cleared, so a recycled
        // row drops its old image.
        if (picUrl != null && !picUrl.isEmpty()) {
            GlideUtil.load(mContext, picUrl.get(0), imageView);
        } else {
            GlideUtil.load(mContext, null, imageView);
        }
        // Each holder setter returns the holder, which allows the chain. The heart uses aixin when
        // getCommunityLog() is null or empty and aixin1 otherwise.
        holder.setText(R.id.tv_video_category, result.getTitle())
                .setText(R.id.tv_status, getStatus(result.getStatus()))
                .setVisibility(R.id.tv_status, View.GONE)
                .setText(R.id.tv_like_count, TextUtil.countFormat(result.getGive()))
                .setText(R.id.tv_see_count, TextUtil.countFormat(result.getSee()))
                .setImageResources(R.id.iv_like, result.getCommunityLog() == null || result.getCommunityLog().isEmpty() ? R.drawable.aixin : R.drawable.aixin1);

        //点赞
        holder.setChildClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    // getId() is concatenated into a String, so a null id reaches like() as the
                    // text "null", while more() below receives the id unchanged.
                    onItemChildClickListener.like(result.getId() + "");
                }
            }
        });
        //更多
        ImageView ivMore = holder.getView(R.id.iv_more);
        // The icon is hidden, yet its click listener is still attached, so making it visible is
        // enough to enable the more callback.
        ivMore.setVisibility(View.GONE);
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMoreClickListener != null) {
                    onItemMoreClickListener.more(result.getId());
                }
            }
        });
    }

    //列表item更多选项回调
    public interface OnItemMoreClickListener {
        public void more(String id);
    }

    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    //列表item子布局选项回调
    public interface OnItemChildClickListener {
        public void like(String id);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Maps 0, 1 and 2 to the pending-review, approved and rejected labels. Any other code, such as
     * 3 or -1, returns an empty string.
     */
    private String getStatus(int status) {
        String statusText = "";
        switch (status) {
            case 0:
                statusText = "待审核";
                break;
            case 1:
                statusText = "已通过";
                break;
            case 2:
                statusText = "已驳回";
                break;
            default:
                break;
        }
        return statusText;
    }
}
