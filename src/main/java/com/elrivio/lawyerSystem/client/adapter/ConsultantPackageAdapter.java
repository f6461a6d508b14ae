/*
 * Binds consultant package rows: package name, original price marked with TextUtil.centerLine,
 * present price and a cover image loaded by GlideUtil through the holder's ImageLoader. Null items
 * are skipped.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class ConsultantPackageAdapter extends GoAdapter<ConsultantPackageResult.DataDTO.QueryvoidDTO> {
    public ConsultantPackageAdapter(Context context, List<ConsultantPackageResult.DataDTO.QueryvoidDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, ConsultantPackageResult.DataDTO.QueryvoidDTO result, int position) {
        if (result == null) {
            return;
        }
        // centerLine is applied to the old-price view on every bind, before its text is set.
        // Prices are inserted as they come, so 99 and 49 read 原价¥99 and 现价¥49.
        TextUtil.centerLine(viewHolder.getView(R.id.tv_old_price));
        viewHolder.setText(R.id.tv_package_name, result.getPackageName())
                .setText(R.id.tv_old_price, String.format("原价¥%s", result.getOriginalPrice()))
                .setText(R.id.tv_new_price, String.format("现价¥%s", result.getPresentPrice()))
                .setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView iv) {
                        GlideUtil.load(mContext, result.getCoverLink(), iv);
                    }
                });
    }
}
