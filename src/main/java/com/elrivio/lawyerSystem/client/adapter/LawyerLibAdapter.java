/*
 * Binds lawyer entries to rows showing the name with a '律师' suffix, practice type, avatar, online
 * state, years in practice, service count and three action buttons. A category header appears
 * above the first row only, and only after setTitle has given a non-empty category. Taps go to an
 * optional listener: entrust passes getUserId(), while call and consult pass getId() with the
 * phone, and consult also passes the username.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.LawyerListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class LawyerLibAdapter extends GoAdapter<LawyerListResult.LawyerListDTO> {

    /**
     * Starts empty rather than null, so the TextUtils.isEmpty check hides the header until
     * setTitle is called. A new value reaches rows only when they are next bound.
     */
    private String mCategory = "";
    private OnChildItemClickListener onChildItemClickListener;

    public void setTitle(String category) {
        mCategory = category;
    }

    public LawyerLibAdapter(Context context, List<LawyerListResult.LawyerListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, LawyerListResult.LawyerListDTO result, int position) {
        // Every row sets tv_type_name, but only position 0 makes its container visible.
        // getOnlineState() 0 shows '在线' and any other value '离线'. A negative occupation age shows
        // '实习律师', otherwise an age of 5 gives '职业5年'.
        holder.setVisibility(R.id.ll_type_container, position == 0 && !TextUtils.isEmpty(mCategory) ? View.VISIBLE : View.GONE)
                .setText(R.id.tv_type_name, mCategory)
                .setText(R.id.tv_lawyer_name, result.getUsername() + "律师")
                .setText(R.id.tv_type, result.getType())
                .setImageLoader(R.id.civ_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        //加载图片
                        GlideUtil.load(mContext, result.getArtPhoto(), imageView);
                    }
                })
                .setText(R.id.tv_live_status, result.getOnlineState() == 0 ? "在线" : "离线")
                .setText(R.id.tv_year, result.getOccupationAge() < 0 ? "实习律师" : String.format("职业%s年", result.getOccupationAge()))
                .setText(R.id.tv_service_num,  result.getServiceNum()+"")
                .setChildClickListener(R.id.ll_go_entrust, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildItemClickListener != null) {
                            // Entrust sends the user id, not the entry id that the call and
                            // consult buttons send.
                            onChildItemClickListener.onEntrust(result.getUserId());
                        }
                    }
                })
                .setChildClickListener(R.id.ll_call_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildItemClickListener != null) {
                            onChildItemClickListener.onCallPhone(result.getId(), result.getPhone());
                        }
                    }
                })
                .setChildClickListener(R.id.ll_go_consult, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildItemClickListener != null) {
                            onChildItemClickListener.onConsult(result.getId(),result.getPhone(),result.getUsername());
                        }
                    }
                });
    }


    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }


    /**
     * Callbacks for the three row buttons; handlers are skipped while no listener is set.
     */
    public interface OnChildItemClickListener {
        void onCallPhone(String id, String phone);

        void onConsult(String id, String phone, String username);

        void onEntrust(String id);
    }
}
