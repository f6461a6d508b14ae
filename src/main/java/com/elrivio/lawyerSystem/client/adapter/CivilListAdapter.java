/*
 * Two-level list adapter for consultation fields. The selected parent row is drawn in the primary
 * colour and expands a nested list of its child fields, while other rows collapse it. Tapping a
 * child marks it as checked and starts ConsultTypeMoreFieldActivity with the child's name and
 * parent id.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.MoreFieldListResult;
import com.elrivio.lawyerSystem.client.view.act.ConsultTypeMoreFieldActivity;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;

import java.util.List;

public class CivilListAdapter extends GoAdapter<MoreFieldListResult.DataDTO> {

    public CivilListAdapter(Context context, List<MoreFieldListResult.DataDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, MoreFieldListResult.DataDTO result, int position) {
        if (result == null) {
            return;
        }
        // The same isSelected check drives text colour (white or F2) and background (primary or
        // white), so a row flips both together.
        holder.setText(R.id.tv_title, result.getName())
                .setTextColor(R.id.tv_title, isSelected(position) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_font_F2))
                .setBackgroundColor(R.id.tv_title, isSelected(position) ? mContext.getResources().getColor(R.color.colorPrimary) : mContext.getResources().getColor(R.color.white));

        RecyclerView recyclerView = holder.getView(R.id.rv_child_recycler_view);
        // The nested list shows only when the row is selected and has at least one child, and it
        // is hidden otherwise.
        if (result.getBriefDtoTwo() != null && !result.getBriefDtoTwo().isEmpty() && isSelected(position)) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // A new child adapter and layout manager are built on every bind of the selected row,
            // so the child's checked state does not outlast a rebind.
            CiviListChildAdapter civiListChildAdapter = new CiviListChildAdapter(mContext, result.getBriefDtoTwo(), R.layout.item_home_civil_list_child);
            recyclerView.setAdapter(civiListChildAdapter);
            civiListChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object item, int position) {
                    //用来记录有选中项的位置
                    civiListChildAdapter.setItemChecked(position);
                    // The clicked item is cast to the child type, which holds because the child
                    // adapter is built only from getBriefDtoTwo entries.
                    MoreFieldListResult.DataDTO.BriefDtoTwoDTO items = (MoreFieldListResult.DataDTO.BriefDtoTwoDTO) item;
                    Intent intent = new Intent(mContext, ConsultTypeMoreFieldActivity.class);
                    Bundle bundle = new Bundle();
                    // Both extras are prefixed with an empty string, so a null name or parent id
                    // is sent as the text "null".
                    bundle.putString("title", "" + items.getName());
                    bundle.putString("parentId", "" + items.getParentId());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }


    }

    /**
     * Adapter for one parent's children, which marks the checked child in blue.
     */
    private class CiviListChildAdapter extends GoAdapter<MoreFieldListResult.DataDTO.BriefDtoTwoDTO> {

        public CiviListChildAdapter(Context context, List<MoreFieldListResult.DataDTO.BriefDtoTwoDTO> itemList, int layout) {
            super(context, itemList, layout);
            // Sets the inherited mCurrentIndex to -1, a value no list position takes, so the
            // adapter starts with no child highlighted until setItemChecked is called.
            mCurrentIndex = -1;
        }

        @Override
        public void convert(GoViewHolder holder, MoreFieldListResult.DataDTO.BriefDtoTwoDTO result, int position) {
            if (result == null) {
                return;
            }
            // A checked child is shown in color_blue and the rest in color_font_F2; only the text
            // colour changes, not the background.
            holder.setText(R.id.tv_title, result.getName())
                    .setTextColor(R.id.tv_title, isSelected(position) ? mContext.getResources().getColor(R.color.color_blue) : mContext.getResources().getColor(R.color.color_font_F2));
        }
    }

}
