/*
 * Binds contract template categories to the left-hand list, showing each category name. A row for
 * which the inherited isSelected(position) returns true gets colorPrimary text on color_font_F1.
 * Every other row gets color_font_F2 text on color_line_bg.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryLeftResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 *     desc   : 合同模板-左侧列表适配器
 */
public class ModelAgreementCategoryLeftAdapter extends GoAdapter<ModelAgreementCategoryLeftResult.DataDTO.CategoryDtoDTO> {

    public ModelAgreementCategoryLeftAdapter(Context context, List<ModelAgreementCategoryLeftResult.DataDTO.CategoryDtoDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, ModelAgreementCategoryLeftResult.DataDTO.CategoryDtoDTO result, int position) {
        // A null category returns before any colour is set, so a reused row keeps its previous
        // look.
        if (result == null) {
            return;
        }
        holder.setText(R.id.tv_title_, result.getName())
                .setTextColor(R.id.tv_title_, isSelected(position) ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.color_font_F2))
                .setBackgroundColor(R.id.tv_title_, isSelected(position) ? mContext.getResources().getColor(R.color.color_font_F1) : mContext.getResources().getColor(R.color.color_line_bg));
    }
}
