/*
 * List adapter for community articles. Each row shows author avatar and name, title, brief, date,
 * view, comment and like counts, a like icon and an optional first picture. A tap on the avatar
 * opens the lawyer's detail screen directly. Like and more taps go to optional listeners that are
 * read at click time.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ArticleListAdapter extends GoAdapter<CommunityResult.ListDTO> {
    private OnItemChildClickListener onItemChildClickListener;
    /**
     * The more button is hidden in every bound row, so this listener is only reached if something
     * else makes it visible.
     */
    private OnItemMoreClickListener onItemMoreClickListener;


    public ArticleListAdapter(Context context, List<CommunityResult.ListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    /**
     * 更多
     *
     * @param onItemMoreClickListener listener
     */
    public void setOnItemMoreClickListener(OnItemMoreClickListener onItemMoreClickListener) {
        this.onItemMoreClickListener = onItemMoreClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public void convert(GoViewHolder holder, CommunityResult.ListDTO result, int position) {
        if (result == null) {
            return;
        }

        // The view is fetched once and used both for the click target and for the Glide load
        // below.
        CircleImageView headImage = holder.getView(R.id.civ_avatar);
        // Opens LawyerDescActivity with the lawyer id as a string, without going through any
        // listener.
        holder.setChildClickListener(R.id.civ_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LawyerDescActivity.toThisActivity(mContext, result.getLawyerId() + "");
            }
        });

        ImageView iv_like = holder.getView(R.id.iv_like);
        // Set straight on the view rather than through the holder; the article id is sent as a
        // string.
        iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.like(result.getId() + "");
                }

            }
        });

        GlideUtil.load(mContext, result.getLawyerHead(), headImage);
        // The status text is set and then hidden straight away. The create time keeps only the
        // text before its first space. The like icon is aixin when communityLog is null or empty
        // and aixin1 otherwise, so an article with any log entry shows the second icon.
        holder.setText(R.id.tv_title, result.getTitle())
                .setText(R.id.tv_desc, TextUtils.isEmpty(result.getBrief()) ? "" : result.getBrief())
                .setText(R.id.tv_status, getStatus(result.getStatus()))
                .setVisibility(R.id.tv_status, View.GONE)
                .setText(R.id.tv_share_count, TextUtil.countFormat(result.getSee()))
                .setText(R.id.tv_create_time, result.getCreateTime().split(" ")[0]).
                setText(R.id.tv_comment_count, TextUtil.countFormat(result.getComments()))
                .setText(R.id.tv_live_count, TextUtil.countFormat(result.getGive()))
                .setText(R.id.tv_username, result.getLawyerName())
                .setImageResources(R.id.iv_like,
                        result.getCommunityLog() == null || result.getCommunityLog().isEmpty()
                                ? R.drawable.aixin : R.drawable.aixin1);
        List<String> urls = result.getPicUrl();

        CardView cardView = holder.getView(R.id.cv_right);
        ImageView iv_more = holder.getView(R.id.iv_more);
        // Hidden on every bind, while the click handler below is still attached.
        iv_more.setVisibility(View.GONE);
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMoreClickListener != null) {
                    // Here the id is passed as returned by getId, with no string conversion as in
                    // the like callback.
                    onItemMoreClickListener.more(result.getId());
                }
            }
        });

        // Only the first picture URL is loaded. An article without pictures hides the card.
        if (urls != null && !urls.isEmpty()) {
            cardView.setVisibility(View.VISIBLE);
            ImageView img = holder.getView(R.id.iv_right_image);
            GlideUtil.load(mContext, urls.get(0), img);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }


    /**
     * Maps review status 0, 1 and 2 to pending, approved and rejected labels; any other value
     * gives an empty string.
     */
    private String getStatus(int status) {
        switch (status) {
            case 0:
                return "待审核";
            case 1:
                return "已通过";
            case 2:
                return "已驳回";
            default:
                return "";
        }
    }

    /**
     * The like callback carries the article id, and onComment takes no arguments.
     */
    public interface OnItemChildClickListener {
        void onComment();

        void like(String articleId);
    }

    public interface OnItemMoreClickListener {
        void more(String id);
    }


}
