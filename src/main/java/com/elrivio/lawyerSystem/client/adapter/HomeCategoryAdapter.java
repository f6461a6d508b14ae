/*
 * Renders the home page category sections: each parent row shows a title and a nested four-column
 * grid whose cells come from HomeCategoryItemAdapter. A tap on a grid cell is relayed through
 * OnItemGridChildListener with both the parent row position and the child cell position, so the
 * host learns which section and which cell was chosen. The listener field is read at click time,
 * so setting it after binding still takes effect.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.HomeCategoryItemBean;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;

import java.util.List;

/**
 * 主页分类的父项adapter
 */
public class HomeCategoryAdapter extends GoAdapter<HomeCategoryItemBean> {

    public HomeCategoryAdapter(Context context, List<HomeCategoryItemBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder viewHolder, HomeCategoryItemBean itemBean, final int position) {
        if (itemBean == null) {
            return;
        }
        viewHolder.setText(R.id.tv_title, itemBean.getTitle());
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_child_recycler_view);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous section's cells.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        HomeCategoryItemAdapter adapter = new HomeCategoryItemAdapter(mContext, itemBean.getChildItem(), R.layout.item_home_category_child);
        recyclerView.setAdapter(adapter);
        // 设置item的点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object o, int childPosition) {
                if (onItemGridChildListener != null) {
                    // The cast holds because the child adapter's items are
                    // itemBean.getChildItem(); position is the parent index captured as final when
                    // the row was bound.
                    onItemGridChildListener.onItemClick(position, childPosition, (HomeCategoryItemBean.ChildItem) o);
                }
            }
        });
    }

    /**
     * Implemented by the host to receive grid cell taps along with the section they belong to.
     */
    public interface OnItemGridChildListener {
        /**
         * item点击事件
         *
         * @param parentPosition 父项
         * @param position       子项
         * @param childItem      子项实体
         */
        void onItemClick(int parentPosition, int position, HomeCategoryItemBean.ChildItem childItem);
    }

    /**
     * Null until setOnItemGridChildListener is called; while null, cell taps are ignored.
     */
    private OnItemGridChildListener onItemGridChildListener;

    public void setOnItemGridChildListener(OnItemGridChildListener onItemGridChildListener) {
        this.onItemGridChildListener = onItemGridChildListener;
    }
}
