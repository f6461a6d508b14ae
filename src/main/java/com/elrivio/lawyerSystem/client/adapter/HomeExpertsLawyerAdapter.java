/*
 * Binds each expert entry on the home page. Its avatar is loaded through GlideUtil, and three text
 * fields are filled from the item; the firm line joins the username and the law firm with a bar.
 * The host can store an OnItemChildClickListener through the setter.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 * 主页专家
 * 列表
 */
public class HomeExpertsLawyerAdapter extends GoAdapter<ExpertsLawyerListResult.DataDTO.ListDTO> {
    public HomeExpertsLawyerAdapter(Context context, List<ExpertsLawyerListResult.DataDTO.ListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, final ExpertsLawyerListResult.DataDTO.ListDTO result, int position) {
        // A null entry leaves the row unbound.
        if (result == null) {
            return;
        }
        viewHolder.setImageLoader(R.id.iv_avatar, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        GlideUtil.load(mContext, result.getArtPhoto(), iv);
                    }
                }).setText(R.id.tv_firm_name, String.format("%s|%s", result.getUsername(), result.getLawFirm()))
                .setText(R.id.tv_specialty, String.format("%s", result.getType()))
                .setText(R.id.tv_consulting_fee, String.format("%s", result.getPhone()));
    }

    /**
     * Null until setOnItemChildClickListener stores the host's listener.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    public interface OnItemChildClickListener {
        void onItemClick();
    }
}
