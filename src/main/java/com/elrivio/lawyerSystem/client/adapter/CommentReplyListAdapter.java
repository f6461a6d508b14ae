/*
 * Binds rows of replies. Each row shows the avatar through GlideUtil, the author and the time, and
 * its content carries the addressee's name as a prefix when there is one. A tap on the message
 * icon hands the whole reply item to an optional OnItemChildClickListener registered through the
 * setter.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommentReplyListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentReplyListAdapter extends GoAdapter<CommentReplyListResult.DataDTO.ListDTO> {

    public CommentReplyListAdapter(Context context, List<CommentReplyListResult.DataDTO.ListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, CommentReplyListResult.DataDTO.ListDTO result, int position) {
        if (result == null) {
            return;
        }
        CircleImageView cir_avatar = viewHolder.getView(R.id.civ_avatar);
        GlideUtil.load(mContext, result.getUserPic(), cir_avatar);
        // An empty or null commentName shows the bare content. Otherwise commentName "A" with
        // content "ok" renders as 回复 A:ok.
        viewHolder.setText(R.id.tv_username, result.getNickName())
                .setText(R.id.tv_content, TextUtils.isEmpty(result.getCommentName()) ? result.getContent() : "回复 " + result.getCommentName() + ":" + result.getContent())
                .setText(R.id.tv_time, result.getCreateTime());
        viewHolder.setChildClickListener(R.id.iv_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when no listener has been set.
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.reply(result);
                }
            }
        });
    }

    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void reply(CommentReplyListResult.DataDTO.ListDTO value);
    }
}
