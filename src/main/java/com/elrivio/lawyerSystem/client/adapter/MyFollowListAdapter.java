/*
 * Fills each row of a followed-lawyers list with the lawyer's nickname and avatar, and wires two
 * child buttons. Both buttons forward their clicks to one listener set through
 * setOnChildItemClickListener. Until a listener is set, those clicks are ignored.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.GetFollowListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class MyFollowListAdapter extends GoAdapter<GetFollowListResult.FollowListDTO> {
    /**
     * Null until setOnChildItemClickListener is called. Both click handlers check it on every
     * click, so the listener can be set or replaced after rows are bound.
     */
    private OnChildItemClickListener mOnChildItemClickListener;

    public MyFollowListAdapter(Context context, List<GetFollowListResult.FollowListDTO> data, int resLayout) {
        super(context, data, resLayout);
    }

    @Override
    public void convert(GoViewHolder holder, GetFollowListResult.FollowListDTO followList, int position) {
        holder.setText(R.id.tv_username, followList.getNickname())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        // The URL comes from the item captured for this row, so a recycled avatar
                        // view is loaded with the current entry's picture.
                        GlideUtil.load(mContext,followList.getHeadPortrait(),imageView);
                    }
                })
                .setChildClickListener(R.id.tv_free_consult, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnChildItemClickListener != null) {
                            // The consult action needs the phone number and the display name
                            // together; the lawyer id is not passed here.
                            mOnChildItemClickListener.onConsult(followList.getPhone(),followList.getNickname());
                        }
                    }
                })
                .setChildClickListener(R.id.tv_close_follow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnChildItemClickListener != null) {
                            // Unfollowing identifies the lawyer by id, not by phone or nickname.
                            mOnChildItemClickListener.onCloseFollow(followList.getLawyerId());
                        }
                    }
                })
        ;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        mOnChildItemClickListener = onChildItemClickListener;
    }

    /**
     * Implemented by the host screen. The adapter only reports the row's values and never changes
     * its own data on these clicks.
     */
    public interface OnChildItemClickListener{
        void onConsult(String phone,String nickname);
        void onCloseFollow(String id);
    }
}
