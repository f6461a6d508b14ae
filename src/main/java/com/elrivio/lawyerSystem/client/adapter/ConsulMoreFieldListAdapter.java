/*
 * Binds lawyer rows in a field listing: name with the 律师 suffix, type, avatar, online state, years
 * of practice and service count. Each row hides the type container and makes the second divider
 * invisible. Entrust, call and consult taps are forwarded to a
 * LawyerLibAdapter.OnChildItemClickListener held by this adapter, each passing fields of the
 * tapped item. Taps made before a listener is set do nothing.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.MoeFieldDetailListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class ConsulMoreFieldListAdapter extends GoAdapter<MoeFieldDetailListResult.DataDTO> {

    public ConsulMoreFieldListAdapter(Context context, List<MoeFieldDetailListResult.DataDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, MoeFieldDetailListResult.DataDTO result, int position) {
        // onlineState 0 shows 在线 and any other value shows 离线. A negative occupationAge shows
        // 实习律师, otherwise an age of 5 gives 职业5年. The service count becomes text by concatenation
        // with "".
        viewHolder.setVisibility(R.id.ll_type_container, View.GONE)
                .setVisibility(R.id.v_line_2, View.INVISIBLE)
                .setText(R.id.tv_lawyer_name, result.getUsername() + "律师")
                .setText(R.id.tv_type, result.getType())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        GlideUtil.load(mContext, result.getHeadPortrait(), iv);
                    }
                })
                .setText(R.id.tv_live_status, result.getOnlineState() == 0 ? "在线" : "离线")
                .setText(R.id.tv_year, result.getOccupationAge() < 0 ? "实习律师" : String.format("职业%s年", result.getOccupationAge()))
                .setText(R.id.tv_service_num, result.getServiceNum() + "")
                .setChildClickListener(R.id.ll_go_entrust, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onChildItemClickListener != null) {
                            // Entrust passes the item's userId, while call and consult below pass
                            // the item id.
                            onChildItemClickListener.onEntrust(result.getUserId());
                        }
                    }
                }).setChildClickListener(R.id.ll_call_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItemClickListener != null) {
                    // The call tap sends the item id together with the lawyer's phone.
                    onChildItemClickListener.onCallPhone(result.getId(), result.getPhone());
                }
            }
        }).setChildClickListener(R.id.ll_go_consult, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildItemClickListener != null) {
                    // The consult tap passes the id, phone and username to the three-argument
                    // method of the shared listener type.
                    onChildItemClickListener.onConsult(result.getId(), result.getPhone(), result.getUsername());
                }
            }
        });
    }

    /**
     * Typed as LawyerLibAdapter's listener, so a single host implementation can be handed to both
     * adapters.
     */
    private LawyerLibAdapter.OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(LawyerLibAdapter.OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public interface OnChildItemClickListener {
        void onEntrust(String id);

        void onCallPhone(String id, String phone);

        void onConsult(String id);
    }
}
