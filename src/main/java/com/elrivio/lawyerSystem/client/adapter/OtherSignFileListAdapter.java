/*
 * Binds each contract signing-file entry to a row with a multi-line summary, a signed or unsigned
 * label and a signature marker. Tapping the label marks the item in memory as signed, rebinds the
 * row and opens the file's PDF in PreviewWordActivity.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.OtherFileListResult;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class OtherSignFileListAdapter extends GoAdapter<OtherFileListResult.DataDTO.ListDTO> {
    public OtherSignFileListAdapter(Context context, List<OtherFileListResult.DataDTO.ListDTO> data, int resLayout) {
        super(context, data, resLayout);
    }

    @Override
    public void convert(GoViewHolder holder, OtherFileListResult.DataDTO.ListDTO result, int position) {
        // Only an exactly empty name is replaced by the fixed agreement title. The other fields
        // are joined as returned, with blank lines between them.
        holder.setText(R.id.tv_content,"合同编号:"+result.getContractName()
                +"\n\n委托律师:"+result.getUsername()
                +"\n\n签字文件:"+("".equals(result.getName())?"解除委托合同协议书":result.getName())
                +"\n\n当事人:"+result.getPartName()
                +"\n\n创建时间:"+result.getCreateTime())
                .setText(R.id.tv_no_sign_file,result.getIndictmentStatus()==1?"未签字文件":"已签字文件")
                .setVisibility(R.id.tv_user_sign,result.isQianzi()?View.VISIBLE:View.GONE)
                .setChildClickListener(R.id.tv_no_sign_file, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set on the bound item itself, so the change stays with the list
                // data. The rebind with a payload then shows tv_user_sign.
                result.setQianzi(true);
                notifyItemChanged(position,result);
                // The PDF link and the file name are handed to the preview screen after the row
                // has been marked.
                PreviewWordActivity.toThisActivity(mContext,result.getIndictmentPdf(),result.getName());
            }
        });
    }
}
