/*
 * Binds contract templates in the right-hand list. The name goes into both tv_name and tv_name_,
 * and the sales count shows as, for example, '12人付款'. A retail price of 99 with unit u becomes '¥
 * 99/u'.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 *     desc   : 合同模板-右侧列表适配器
 */
public class ModelAgreementCategoryRightAdapter extends GoAdapter<ModelAgreementCategoryRightResult.DataDTO.ListDTO> {

    public ModelAgreementCategoryRightAdapter(Context context, List<ModelAgreementCategoryRightResult.DataDTO.ListDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ModelAgreementCategoryRightResult.DataDTO.ListDTO result, int position) {
        // Null items are skipped, leaving the row's previous text in place.
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_name, result.getName())
                .setText(R.id.tv_name_, result.getName())
                .setText(R.id.tv_count, String.format("%s人付款", result.getSalesVolume()))
                .setText(R.id.tv_price, String.format("¥ %s/%s", result.getRetailPrice(), result.getUnit()));

    }
}
