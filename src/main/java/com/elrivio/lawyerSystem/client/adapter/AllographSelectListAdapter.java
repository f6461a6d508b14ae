/*
 * List adapter that shows writing-service offers, with law firm, type, price and a photo loaded by
 * Glide. Its entrust button reports the offer's id and lawyer id to an optional listener. A null
 * item leaves its row unfilled.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.AllographListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.List;

public class AllographSelectListAdapter extends GoAdapter<AllographListResult.DataDTO.ListDTO> {
    private OnChildClickListener onChildClickListener;

    public AllographSelectListAdapter(Context context, List<AllographListResult.DataDTO.ListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, AllographListResult.DataDTO.ListDTO result, int position) {
        // Returning early keeps a null item from failing on getLawFirm, but leaves the row's old
        // content.
        if (result == null) {
            return;
        }

        holder.setText(R.id.tv_address, result.getLawFirm())
                .setText(R.id.tv_specialty, result.getType())
                .setText(R.id.tv_price, String.format("¥%s", result.getWritePrice()))
                .setImageLoader(R.id.iv_image, new GoViewHolder.ImageLoader() {
                    @Override
                    public void loadImage(ImageView imageView) {
                        GlideUtil.load(mContext, result.getPhoto(), imageView);
                    }
                });
        // Attached after the chained calls, so each bind re-registers the handler for the current
        // item.
        holder.setChildClickListener(R.id.tv_entrust, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    // The numeric id is turned into a string by concatenation, so id 12 is sent as
                    // "12".
                    onChildClickListener.entrust(result.getId() + "", result.getLawyerId());
                }
            }
        });
    }

    /**
     * The listener is read at click time, so it can be set before or after binding.
     */
    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void entrust(String id, String lawyerId);
    }
}
