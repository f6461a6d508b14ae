/*
 * Binds contract template search results using the same item type as the right-hand category list.
 * Each row shows the name, sales count, unit price and a background picture taken from
 * getPicUrl(). Unlike the category list, the name fills only tv_name, and the picture is loaded
 * into iv_bg.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 *     desc   : 合同模板搜索结果适配器
 */
public class ModelAgreementSearchResultAdapter extends GoAdapter<ModelAgreementCategoryRightResult.DataDTO.ListDTO> {

    public ModelAgreementSearchResultAdapter(Context context, List<ModelAgreementCategoryRightResult.DataDTO.ListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ModelAgreementCategoryRightResult.DataDTO.ListDTO result, int position) {
        // A null result returns before any text or picture loader is set, so the row keeps its
        // earlier content.
        if (result == null) {
            return;
        }
        // The price reads '¥ ', then the price, '/' and the unit, so a price of 20 with unit u
        // shows '¥ 20/u'. The sales count 7 shows as '7人付款'.
        holder.setText(R.id.tv_name, result.getName())
                .setText(R.id.tv_count, String.format("%s人付款", result.getSalesVolume()))
                .setText(R.id.tv_price, String.format("¥ %s/%s", result.getRetailPrice(),result.getUnit()))
                .setImageLoader(R.id.iv_bg, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        //加载图片
                        GlideUtil.load(mContext, result.getPicUrl(),imageView);
                    }
                });
    }
}
