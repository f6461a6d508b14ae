/*
 * Generic RecyclerView adapter that binds a list of items into GoViewHolder rows and leaves
 * per-row binding to the abstract convert. Each row's layout comes either from one fixed layout id
 * or, when a MultipleItemType is given, from the id that getItemViewType returns for that item,
 * which onCreateViewHolder then inflates. Two separate selections are kept: a single index in
 * mCurrentIndex and a multi-select map in mSelectedPosition, and an optional listener is told when
 * the map changes. The data methods change the caller's list mData in place and then send either
 * targeted or full change notifications.
 */
package com.elrivio.lawyersystem.common.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyersystem.common.adapter.callback.MultipleItemType;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemLongClickListener;
import com.elrivio.lawyersystem.common.adapter.callback.OnLoadScrollListener;

import java.util.ArrayList;
import java.util.List;

public abstract class GoAdapter<T> extends RecyclerView.Adapter<GoViewHolder>{
    //数据源
    protected List<T> mData;

    //布局id
    private int mLayoutId;

    /**
     * Maps position to checked for multi-select; positions never put read as false. The keys stay
     * where they are when items are inserted or removed.
     */
    protected SparseBooleanArray mSelectedPosition = new SparseBooleanArray();
    private MultipleItemType mMultipleItemType = null;
    protected OnMultipleSelectionChangeListener onMultipleSelectionChangeListener;

    /**
     * Single-select position, separate from mSelectedPosition; isSelected and
     * getSingleSelectedItem read it.
     */
    public int mCurrentIndex =  0;
    //上下文
    public Context mContext;

    //点击回调
    private OnItemClickListener mOnItemClickListener = null;

    //长按回调
    private OnItemLongClickListener mOnItemLongClickListener = null;

    /**
     * mLayoutId stays 0 with this constructor, so a layout must be set with setLayoutId before the
     * first row is created.
     */
    public GoAdapter(Context mContext, List<T> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public GoAdapter(Context mContext,List<T> mData,int layoutId) {
        this.mContext = mContext;
        this.mData = mData;
        this.mLayoutId = layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.mLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public GoAdapter(Context mContext,List<T> mData,MultipleItemType multipleItemType) {
        // -1 only fills the field here, since in multi-type mode onCreateViewHolder replaces
        // mLayoutId with each viewType.
        this(mContext,mData,-1);//初始化布局id设置为-1
        this.mMultipleItemType = multipleItemType;
    }

    @NonNull
    @Override
    public GoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //如果是多类型布局、获取viewType替换原有的layoutId
        if(mMultipleItemType != null){
            // In multi-type mode the viewType is itself a layout id, supplied by getItemViewType
            // through MultipleItemType.getLayoutId.
            mLayoutId = viewType;
        }
        //实例化view
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutId,parent,false);
        //实例化viewHolder
        createViewHolder(parent,view);
        return new GoViewHolder(view);
    }

    /**
     * Empty hook called with each newly inflated row before its holder is built; subclasses can
     * override it to adjust the view.
     */
    public void createViewHolder(ViewGroup parent, View view){

    }

    /**
     * Empty hook that runs before convert on every bind.
     */
    public void myBindViewHolder(GoViewHolder holder,int position){

    }

    @Override
    public void onBindViewHolder(@NonNull GoViewHolder holder, final int position) {
        // On each bind the hook runs first, then convert, then both click listeners are replaced.
        myBindViewHolder(holder,position);
        //绑定
        convert(holder,mData.get(position),position);
        //设置点击回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClickListener != null){
                    // position is the value captured when this row was bound, which is why insert
                    // and removeAt rebind the rows that follow the change.
                    mOnItemClickListener.onItemClick(holder.itemView,mData.get(position),position);
                }
            }
        });

        //设置长按回调
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(mOnItemLongClickListener != null){
                    return mOnItemLongClickListener.onItemLongClick(holder.itemView,mData.get(position),position);
                }
                // Returning false reports the long press as unhandled when no listener is set.
                return false;
            }
        });

    }
    public void set(int position,T data){
        mData.set(position, data);
        notifyItemChanged(position);
    }

    /**
     * 是否选中行
     */
    public boolean isSelected(int position){
        // Compares only against the single-select index, not against the multi-select map.
        return mCurrentIndex == position;
    }

    public void setItemChecked(int position,boolean isChecked){
        // The listener is told before the row is redrawn.
        mSelectedPosition.put(position,isChecked);
        if(onMultipleSelectionChangeListener != null){
            onMultipleSelectionChangeListener.onMultipleChange();
        }
        notifyItemChanged(position);
    }

    public void setItemChecked(int position){
        // A full refresh lets both the previously selected row and the new one redraw from
        // isSelected.
        mCurrentIndex = position;
        notifyDataSetChanged();
    }

    public int getCurrentIndex(){
        return mCurrentIndex;
    }

    public void setOnMultipleSelectionChangeListener(OnMultipleSelectionChangeListener onMultipleSelectionChangeListener){
        this.onMultipleSelectionChangeListener = onMultipleSelectionChangeListener;
    }

    public boolean isItemChecked(int position){
        return mSelectedPosition.get(position);
    }

    /**
     * Walks positions 0 to size-1, so map entries at or past the current size are never returned.
     */
    public List<T> getSelectedItem(){
        List<T> items = new ArrayList<>();
        for(int i = 0;i< mData.size();i++){
            if(isItemChecked(i)){
                items.add(mData.get(i));
            }
        }
        return items;
    }

    public T getSingleSelectedItem(){
        // Returns null for a negative index or one at or past the end of the list, e.g. after
        // the list was refilled with fewer items.
        if(getDataAll().size()>mCurrentIndex&&mCurrentIndex>=0){
            return mData.get(mCurrentIndex);
        }else {
            return null;
        }
    }


    /**
     * Puts true for every current position; entries set earlier are left as they are.
     */
    public void setSelectedAll(){
        for(int i = 0;i< mData.size();i++){
            mSelectedPosition.put(i,true);
        }
        notifyDataSetChanged();
    }

    /**
     * 局部刷新insert
     */
    public void insert(int position,T data){
        mData.add(position,data);
        notifyItemInserted(position);
        // Rebinds every row from position to the end, so later rows get their new positions. For
        // example, with 5 items after inserting at 1, rows 1 to 4 are rebound.
        notifyItemRangeChanged(position,mData.size()-position);
    }

    /**
     * 插入元素
     */
    public void insert(int position,T data,boolean isRefresh){
        // true redraws every row instead of running the insert animation plus the range rebind.
        if(isRefresh){
            mData.add(position,data);
            notifyDataSetChanged();
        }else{
            insert(position,data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(mMultipleItemType != null){
            // The value is a layout id, which onCreateViewHolder inflates directly.
            return mMultipleItemType.getLayoutId(mData.get(position),position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return mData==null?0:mData.size();
    }

    public abstract void convert(GoViewHolder holder,T item,int position);

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置长按监听
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void loadMore(RecyclerView recyclerView,OnLoadScrollListener onLoadScrollListener){
        recyclerView.addOnScrollListener(onLoadScrollListener);
    }

    //=================================================数据操作=================================================
    public void add(T data){
        // A null item is skipped, but the full refresh still runs.
        if(mData !=null && data != null){
            this.mData.add(data);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas){
        // The inserted range starts at the old size; for example 5 items plus 3 new ones notifies
        // positions 5 to 7.
        if(mData != null &&datas!=null && datas.size() > 0){
            int start = mData.size();
            this.mData.addAll(datas);
            //做一下刷新
            notifyItemRangeInserted(start,datas.size());
        }
    }

    public void addAt(int index,T data){
        mData.add(index,data);
        notifyDataSetChanged();
    }

    public void addAllAt(int index,List<T> datas) {
        // Unlike addAll, this has no null or empty check on either list.
        mData.addAll(index,datas);
        //做一下刷新
        notifyItemRangeInserted(index,datas.size());
    }
    public T getItemData(int position) {
        return mData.get(position);
    }

    public List<T> getDataAll(){
        return mData;
    }

    public void remove(int index){
        // An index at or past the size is ignored; a negative index is not checked.
        if(this.mData!=null && mData.size()> index){
            mData.remove(index);
            notifyDataSetChanged();
        }
    }

    public void clear(){
        // An empty list returns without a refresh.
        if(this.mData!=null && !mData.isEmpty()){
            this.mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds every row after the removed one so they take their new positions; for example,
     * removing position 2 from 6 items leaves 5 and rebinds positions 2 to 4.
     */
    public void removeAt(int positionStart){
        mData.remove(positionStart);
        notifyItemRemoved(positionStart);
        //做个刷新
        notifyItemRangeChanged(positionStart,mData.size()-positionStart);
    }

    public  interface OnMultipleSelectionChangeListener{
        void onMultipleChange();
    }

}
