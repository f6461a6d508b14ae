/*
 * List adapter whose rows show a single case title built from the item's parties, type and
 * contract name.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CasePushListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class CasePushListAdapter extends GoAdapter<CasePushListResult.DataDTO.PushListDTO> {

    public CasePushListAdapter(Context context, List<CasePushListResult.DataDTO.PushListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, CasePushListResult.DataDTO.PushListDTO result, int position) {
        // The parts are joined with spaces and end with the case character. A blank contract name
        // becomes empty: party "A", type "T" and other party "B" give "A T B 案".
        holder.setText(R.id.tv_title, result.getParty() + " " + result.getType() + " " + result.getOtherParty() + " " + (TextUtils.isEmpty(result.getContractName()) ? "" : result.getContractName()) + "案");

    }
}
