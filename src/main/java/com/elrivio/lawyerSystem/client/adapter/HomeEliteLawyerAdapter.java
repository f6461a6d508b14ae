/*
 * Fills one home page elite lawyer row per item: avatar loaded through GlideUtil, name, firm and
 * type text, plus three tap targets for entrusting, consulting and calling. Taps are forwarded to
 * an OnItemChildClickListener set by the host; each handler checks for the listener at click time
 * and hands over fields of the bound item, captured through the final parameter. Entrust passes
 * the lawyer's user id, while consult and call pass the record id and username.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.EliteLawyerListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 主页精英律师列表
 */
public class HomeEliteLawyerAdapter extends GoAdapter<EliteLawyerListResult.LawyerListDTO> {
    public HomeEliteLawyerAdapter(Context context, List<EliteLawyerListResult.LawyerListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, final EliteLawyerListResult.LawyerListDTO result, int position) {
        // A null entry leaves the row unbound, and its buttons get no click handlers from this
        // call.
        if (result == null) {
            return;
        }
        // Every setter returns the holder, so all views are bound in one chain; the name gets a
        // trailing "|", so a nickname "X" shows as "X|" ahead of the firm name.
        viewHolder.setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        GlideUtil.load(mContext, result.getArtPhoto(), iv);
                    }
                }).setText(R.id.tv_lawyer_name, result.getNickname() + "|")
                .setText(R.id.tv_firm_name, result.getFirmName())
                .setChildClickListener(R.id.tv_entrust, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemChildClickListener != null) {
                            // Entrust sends getUserId, while the other two buttons send getId.
                            onItemChildClickListener.onEntrust(result.getUserId());
                        }
                    }
                })
                .setChildClickListener(R.id.tv_consult, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemChildClickListener != null) {
                            // Arguments go in the order id, username, nickname, matching lawId,
                            // lawNumber and lawName.
                            onItemChildClickListener.onConsult(result.getId(), result.getUsername(), result.getNickname());
                        }
                    }
                })
                .setChildClickListener(R.id.ll_call_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemChildClickListener != null) {
                            // Call sends the same id and username as consult, without the
                            // nickname.
                            onItemChildClickListener.onCallPhone(result.getId(), result.getUsername());
                        }
                    }
                })
                .setText(R.id.tv_specialty, String.format("%s", result.getType()))
                .setText(R.id.tv_consulting_fee, String.format("%s", result.getUsername()));
    }

    /**
     * One listener shared by every row; null until set, and then all three buttons do nothing when
     * tapped.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The host implements this interface to act on the three buttons of a row.
     */
    public interface OnItemChildClickListener {
        /**
         * 咨询律师
         *
         * @param lawId      律师id
         * @param lawNumber  律师用户名
         * @param lawName    律师名称
         */
        void onConsult(String lawId, String lawNumber, String lawName);

        /**
         * 拨打律师电话
         * @param lawId      律师id
         * @param lawNumber  律师用户名
         */
        void onCallPhone(String lawId, String lawNumber);

        /**
         * 委托律师
         *
         * @param lawyerUserId 律师userId
         */
        void onEntrust(String lawyerUserId);
    }
}
