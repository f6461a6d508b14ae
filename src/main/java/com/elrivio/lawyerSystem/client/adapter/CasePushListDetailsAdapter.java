/*
 * List adapter that shows each detail entry's title and creation time, with a tv_msg view that
 * depends on its seen state.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CasePushListDetailsResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class CasePushListDetailsAdapter extends GoAdapter<CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO> {

    public CasePushListDetailsAdapter(Context context, List<CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO result, int position) {
        // A seeState of 1 hides tv_msg, and any other value, including 0, shows it.
        holder.setText(R.id.tv_title, result.getTitle())
                .setText(R.id.tv_date, result.getCreateTime())
                .setVisibility(R.id.tv_msg, result.getSeeState() == 1 ? View.GONE : View.VISIBLE);

    }

}
