/*
 * List adapter for contract-cancellation files. Each row shows a text block with contract, lawyer,
 * party and creation time, plus an unsigned-file button. Tapping that button marks the item as
 * signed, refreshes the row so tv_user_sign appears, and opens the cancellation agreement document
 * in PreviewWordActivity.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.CancelContractFileResult;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class CancelContractFileAdapter extends GoAdapter<CancelContractFileResult.DataDTO.ListDTO> {

    public CancelContractFileAdapter(Context context, List<CancelContractFileResult.DataDTO.ListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, CancelContractFileResult.DataDTO.ListDTO result, int position) {

        // Fields are joined with blank lines between them. tv_user_sign is visible only while the
        // item's qianzi flag is true, so it reflects the flag set by the click below.
        holder.setText(R.id.tv_content, "合同编号:" + result.getContractName()
                + "\n\n委托律师:" + result.getUsername()
                + "\n\n签字文件:解除委托合同协议书"
                + "\n\n当事人:" + result.getPartName()
                + "\n\n创建时间:" + result.getCreateTime())
                .setText(R.id.tv_no_sign_file, ("未签字文件"))
                .setVisibility(R.id.tv_user_sign, result.isQianzi() ? View.VISIBLE : View.GONE)
                .setChildClickListener(R.id.tv_no_sign_file, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is set on the shared item before notifyItemChanged, so the
                        // rebind sees true and shows tv_user_sign. The position used is the one
                        // captured when this row was bound.
                        result.setQianzi(true);
                        notifyItemChanged(position, result);
                        PreviewWordActivity.toThisActivity(mContext, result.getRelieveWordPdf(), "解除委托合同协议书");
                    }
                });
    }

}
