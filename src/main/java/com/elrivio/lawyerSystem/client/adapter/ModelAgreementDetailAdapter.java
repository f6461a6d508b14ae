/*
 * Shows a template's detail pictures, one per row. Each list item is itself a URL string, handed
 * directly to GlideUtil for iv_image.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

/**
 *     desc   : 合同模板详情-列表适配器
 */
public class ModelAgreementDetailAdapter extends GoAdapter<String> {

    public ModelAgreementDetailAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String result, int position) {
        // Takes the URL from the item when the loader runs; nothing else in the row is bound.
        holder.setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView) {
                //加载图片
                GlideUtil.load(mContext, result, imageView);
            }
        });
    }
}
