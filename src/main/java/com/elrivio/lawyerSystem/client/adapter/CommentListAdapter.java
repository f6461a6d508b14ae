/*
 * Binds comment list rows: each item shows the author, text, time and like count, plus an avatar
 * loaded through GlideUtil and a preview of its first reply. The like count colour and the heart
 * icon switch on whether the item carries a comment log. Taps on the like area, the reply-count
 * label and the message icon all go to one OnItemChildClickListener set by the host. like receives
 * only the comment id, while both reply taps receive the whole item. Each click reads the listener
 * field when it fires, so setting the listener after binding still takes effect.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CommentListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CommentListAdapter extends GoAdapter<CommentListResult.DataDTO.ListDTO> {

    public CommentListAdapter(Context context, List<CommentListResult.DataDTO.ListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, CommentListResult.DataDTO.ListDTO result, int position) {
        // Null items are skipped, so nothing is bound for them.
        if (result == null) {
            return;
        }
        // A null or empty comment log counts as not liked and gives color_font_F3 text with the
        // aixin icon, while any entry gives color_red with aixin1. The like number is formatted by
        // TextUtil.countFormat.
        viewHolder.setText(R.id.tv_username, result.getNickName())
                .setText(R.id.tv_content, result.getContent())
                .setText(R.id.tv_time, result.getCreateTime())
                .setText(R.id.tv_like_count, TextUtil.countFormat(result.getLikeNum()))
                .setTextColor(R.id.tv_like_count, result.getCommentLog() == null || result.getCommentLog().isEmpty() ? mContext.getResources().getColor(R.color.color_font_F3)
                        : mContext.getResources().getColor(R.color.color_red))
                .setImageResources(R.id.iv_like, result.getCommentLog() == null || result.getCommentLog().isEmpty() ? R.drawable.aixin : R.drawable.aixin1);
        // Only the first reply is previewed, as "name:content". The count label appears only from
        // two replies up: three replies show 全部3条回复, and a single reply hides the label even
        // though its text is still set.
        if (result.getCommentReplyDto() == null || result.getCommentReplyDto().isEmpty()) {
            viewHolder.setVisibility(R.id.ll_reply, View.GONE);
        } else {
            viewHolder.setVisibility(R.id.ll_reply, View.VISIBLE);
            List<CommentListResult.DataDTO.ListDTO.CommentReplyDtoDTO> replies = result.getCommentReplyDto();
            viewHolder.setText(R.id.tv_reply, replies.get(0).getNickName() + ":" + replies.get(0).getContent());
            viewHolder.setVisibility(R.id.tv_reply_count, replies.size() >= 2 ? View.VISIBLE : View.GONE);
            viewHolder.setText(R.id.tv_reply_count, String.format("全部%s条回复", replies.size()));
        }
        CircleImageView civAvatar = viewHolder.getView(R.id.civ_avatar);
        GlideUtil.load(mContext, result.getUserPic(), civAvatar);
        viewHolder.setChildClickListener(R.id.ll_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and taps made before setOnItemChildClickListener is
                // called are ignored.
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.like(result.getId());
                }
            }
        }).setChildClickListener(R.id.tv_reply_count, new View.OnClickListener() {
            // The reply-count label and the message icon below both call reply with the full item,
            // so the host handles them the same way.
            @Override
            public void onClick(View v) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.reply(result);
                }
            }
        }).setChildClickListener(R.id.iv_message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Row tap callbacks: like gets the comment id as a string, and reply gets the full comment
     * item with its reply list.
     */
    public interface OnItemChildClickListener {
        void like(String id);

        void reply(CommentListResult.DataDTO.ListDTO value);
    }
}
