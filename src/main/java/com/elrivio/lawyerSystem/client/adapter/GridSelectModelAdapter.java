/*
 * Binds each selectable template item to a grid cell, filling a name, a price line, a sales line
 * and a second name view from the item's fields. No images or click handlers are set here.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementGoodsResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 * 选择模板列表
 */
public class GridSelectModelAdapter extends GoAdapter<ModelAgreementGoodsResult.DataDTO> {
    public GridSelectModelAdapter(Context context, List<ModelAgreementGoodsResult.DataDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, final ModelAgreementGoodsResult.DataDTO dataDTO, int position) {
        if (dataDTO == null) {
            return;
        }
        // For retail price 99, unit "份" and sales volume 12, the price reads "￥99/份" and the count
        // reads "12已付款"; the name is written to both tv_name and tv_name_.
        viewHolder.setText(R.id.tv_name, dataDTO.getName())
                .setText(R.id.tv_price, String.format("￥%s/%s", dataDTO.getRetailPrice(), dataDTO.getUnit()))
                .setText(R.id.tv_count, String.format("%s已付款", dataDTO.getSalesVolume()))
                .setText(R.id.tv_name_, dataDTO.getName());
    }
}
