/*
 * Binds lawyer rows for a consultation type: firm name, online label and colour, consult price,
 * specialty and avatar through GlideUtil. Free-consult and entrust taps go to an optional
 * OnChildItemClickListener, and only entrust carries data, the lawyer's userId. Null items are
 * skipped.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ConsulTypeListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class ConsultListAdapter extends GoAdapter<ConsulTypeListResult.LawyerListDTO> {

    public ConsultListAdapter(Context context, List<ConsulTypeListResult.LawyerListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, ConsulTypeListResult.LawyerListDTO result, int position) {
        if (result == null) {
            return;
        }
        // An onlineState of 1 shows 离线 in color_font_F2, and any other value shows 在线 in
        // color_green. intValue() unboxes the state, so it must be non-null. Price and type are
        // inserted as they are, so a price of 50 reads 咨询费用:50.
        viewHolder.setText(R.id.tv_address, result.getFirmName())
                .setText(R.id.tv_online, result.getOnlineState().intValue() != 1 ? "在线" : "离线")
                .setTextColor(R.id.tv_online, result.getOnlineState().intValue() != 1 ? mContext.getResources().getColor(R.color.color_green) : mContext.getResources().getColor(R.color.color_font_F2))
                .setText(R.id.tv_consulting_fee, String.format("咨询费用:%s", result.getConsultPrice()))
                .setText(R.id.tv_specialty, String.format("擅长领域:%s", result.getType()))
                .setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        GlideUtil.load(mContext, result.getHeadPortrait(), iv);
                    }
                })
                .setChildClickListener(R.id.tv_free_consult, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChildItemClickListener != null) {
                            // No lawyer data goes with a free-consult tap, and the tap is ignored
                            // when no listener has been set.
                            onChildItemClickListener.onConsultClick();
                        }
                    }
                })
                .setChildClickListener(R.id.tv_entrust, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChildItemClickListener != null) {
                            // Entrust identifies the lawyer by userId.
                            onChildItemClickListener.onEntrustClick(result.getUserId());
                        }
                    }
                });
    }

    private OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener {
        void onConsultClick();

        void onEntrustClick(String lawyerId);
    }
}
