/*
 * A three-column RecyclerView grid of chosen image paths that can be reordered by dragging and
 * deleted by dropping on a red bar. The bar sits at the bottom of a host FrameLayout. init seeds
 * the adapter with one empty string, which is drawn as the add tile. addData inserts before that
 * tile, and getData returns everything except it. During a drag, the real cell is hidden and a
 * floating copy in the FrameLayout follows the finger. onChildDrawOver moves that copy and sets
 * isDel when it reaches the bar. onSelectedChanged turns that into tempImageDel on release, and
 * onItemDragEnd then removes the item. init must run before any method that touches
 * mDraggableAdapter.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.utils.DisplayUtil;

import java.util.LinkedList;
import java.util.List;

public class NineGridChooseImage extends RecyclerView {
    //点击加号事件
    private AddClick mAddClick;
    //拖拽开始/结束回调
    private DragCallBack mDragCallBack;
    // 删除提示框
    private LinearLayout mBottomView;
    // 真正的跟随图片需要独立一个层级 否则会被自身的item挡住 只能放在布局的最外层
    private ImageView mTempImage;
    // 删除图标
    private ImageView trash;
    // 上一次被拖拽的item的位置 用来显示图片移动
    private Rect lastRect = new Rect();
    // 下次移动的位置
    private Rect rect = new Rect();
    /**
     * Set on each drag frame by onChildDrawOver: true while the floating copy's bottom edge is
     * inside the delete bar area.
     */
    private boolean isDel = false;
    // 临时图片是否已被删除
    private boolean tempImageDel = false;
    /**
     * Created in init, so addData and getData fail with a null adapter if init has not run.
     */
    private DraggableAdapter mDraggableAdapter;
    /**
     * Host layer that holds both the delete bar and the floating copy, above the grid's own items.
     */
    private FrameLayout mFrameLayout;
    //点击的position 临时存放
    private int mSelectPosition = 0;
    /**
     * Screen size in pixels, read in init. SCREEN_H is the reference for the delete zone.
     */
    private int SCREEN_W;
    private int SCREEN_H;
    /**
     * 图片的个数
     */
    private int mImageCount = 9;
    /**
     * 是固定顶部，标题栏占得距离
     */
    private int mFixH = 0;
    /**
     * 底部删除区域的高度
     */
    private int bottomViewH = 55;
    /**
     * 图片的间距
     */
    private int margin = 2;
    /**
     * Width and height of every tile in pixels, computed once in init and applied in convert.
     */
    private int mImageWH;

    public NineGridChooseImage(@NonNull Context context) {
        super(context);
    }

    public NineGridChooseImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The context must be an Activity because of the cast below. Calling init a second time would
     * convert bottomViewH and margin from dp again and add a second bar.
     */
    public void init(FrameLayout frameLayout){

        mFrameLayout = frameLayout;

        // 获取屏幕尺寸
        WindowManager wm = ((Activity) getContext()).getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        SCREEN_H = size.y;
        SCREEN_W = size.x;


		// A third of the screen width less fixed insets. Each term goes through DisplayUtil, so
		// the result depends on screen density.
		mImageWH = SCREEN_W/3-DisplayUtil.dpToPx(getContext(),5)*2 - DisplayUtil.pxToDp(getContext(),20)*4-DisplayUtil.pxToDp(getContext(),50);


        // These fields start in dp and are overwritten with pixel values here.
        bottomViewH = DisplayUtil.dpToPx(getContext(),bottomViewH);
		margin = DisplayUtil.dpToPx(getContext(),margin);
        // FIT_XY lets the copy stretch to whatever size the dragged cell has, which is given later
        // through its LayoutParams.
        mTempImage = new ImageView(getContext());
        mTempImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // 初始化底部删除指示器栏
        mBottomView = new LinearLayout(getContext());
        mBottomView.setGravity(Gravity.CENTER);
        mBottomView.setBackgroundColor(Color.RED);
        // Full width, bottomViewH high and pinned to the bottom of the frame, so its top edge sits
        // at SCREEN_H - bottomViewH when the frame fills the screen.
        FrameLayout.LayoutParams bottomLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bottomViewH);
        bottomLayoutParams.gravity = Gravity.BOTTOM;


        trash = new ImageView(getContext());
        int bottomImgWH = DisplayUtil.dpToPx(getContext(),25);
        FrameLayout.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(bottomImgWH, bottomImgWH);
        trash.setLayoutParams(imgLayoutParams);
        mBottomView.addView(trash);

        TextView dragText = new TextView(getContext());
        dragText.setTextColor(Color.WHITE);
        dragText.setText("拖拽此处删除");
        mBottomView.addView(dragText);


        mBottomView.setOrientation(LinearLayout.VERTICAL);
        mBottomView.setLayoutParams(bottomLayoutParams);
        mBottomView.setVisibility(View.GONE);
        mFrameLayout.addView(mBottomView);
        // The bar starts hidden and slid down by 55dp, which matches the default bottomViewH, so
        // showBottomView can slide it up into place.
        out();

        setLayoutManager(new GridLayoutManager(getContext(), 3));


        // The single empty string is the add tile. Every insert goes before it, so it stays the
        // last element.
        List<String> data = new LinkedList<>();
        data.add("");


        mDraggableAdapter = new DraggableAdapter(data);
        final DragAndSwipeCallback callback = new DragAndSwipeCallback(mDraggableAdapter);
        final ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(this);
        // The drag starts on a long press of the image view. The add tile's image view is GONE, so
        // the add tile itself offers no drag handle.
        mDraggableAdapter.enableDragItem(touchHelper, R.id.image, true);
        //向左向右滑动
        callback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mDraggableAdapter.setOnItemDragListener(new OnItemDragListener() {

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack!=null){
                    mDragCallBack.onStart();
                }
                // Records where the dragged item starts. onItemDragMoving keeps this updated so a
                // delete removes the item's current position.
                mSelectPosition = pos;

                // Detaching any earlier copy first avoids adding a view that still has a parent,
                // which addView would reject.
                mFrameLayout.removeView(mTempImage);
                // Both delete flags are cleared so a previous drag's outcome cannot carry over.
                tempImageDel = false;
                isDel = false;
                showBottomView();


                //点击图片
                ImageView view = viewHolder.itemView.findViewById(R.id.image);


                mTempImage.setImageDrawable(view.getDrawable());
                //这里必须要按布局给一个参数
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(view.getWidth(), view.getHeight());
                mTempImage.setLayoutParams(layoutParams);
                view.getGlobalVisibleRect(lastRect);
                mTempImage.setX(lastRect.left);
                // Global coordinates include everything above the frame, so mFixH is subtracted to
                // place the copy in frame coordinates.
                mTempImage.setY(lastRect.top - mFixH);
                // The copy is drawn 20 percent larger to show that the item has been lifted.
                mTempImage.setScaleX(1.2f);
                mTempImage.setScaleY(1.2f);
                mFrameLayout.addView(mTempImage);
                // The real cell is made transparent so only the copy is seen. convert restores
                // alpha to 1 on the next bind.
                view.setAlpha(0f);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                // lastRect moves to the slot the item now occupies, so later frames offset the
                // copy from that slot rather than the starting one.
                target.itemView.findViewById(R.id.image).getGlobalVisibleRect(lastRect);
                //更新移动
                mSelectPosition = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (mDragCallBack!=null){
                    mDragCallBack.onEnd();
                }
                //点击图片
                ImageView view = viewHolder.itemView.findViewById(R.id.image);
                view.setScaleX(1);
                view.setScaleY(1);
                //如果底部有删除指示器  就判定删除
                if (tempImageDel) {
                    // Removes at the item's latest position after any moves. Example: an item
                    // dragged from 0 to 2 is removed at 2.
                    mDraggableAdapter.remove(mSelectPosition);
                    mFrameLayout.removeView(mTempImage);
                } else {
                    view.setAlpha(1f);
                    mFrameLayout.removeView(mTempImage);
                }
                // The bar is slid out after every drag, whether or not an item was deleted.
                out();
            }
        });
        setAdapter(mDraggableAdapter);
    }

    /**
     * 设置一下距离顶部高度
     */
    public void setFixH(int fixH) {
        mFixH = fixH;
    }

    public void addData(String image) {
        // Inserting at size - 1 keeps the add tile last. Refreshing the tile lets it hide when the
        // grid is full. Example: with mImageCount 9 and eight images, adding one puts the tile at
        // position 9, and convert hides it because 9 <= 9.
        mDraggableAdapter.addData(mDraggableAdapter.getData().size() - 1, image);
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);

    }

    public void addData(List<String> imageS) {
        int currentSize = mDraggableAdapter.getData().size();
        // currentSize counts the add tile, so this equals the free slots. Example: 9 allowed and 3
        // images gives size 4 and surplus 6, so a list of 8 is cut to its first 6.
        int surplusCount = mImageCount - currentSize + 1;
        if (imageS.size() > surplusCount) {
            imageS = imageS.subList(0, surplusCount);
        }
        mDraggableAdapter.addData(mDraggableAdapter.getData().size() - 1, imageS);
        mDraggableAdapter.notifyItemChanged(mDraggableAdapter.getData().size() - 1);

    }

    public void setImageCount(int imageCount) {
        mImageCount = imageCount;
    }

    public void setAddClick(AddClick addClick) {
        mAddClick = addClick;
    }

    public void setDragCallBack(DragCallBack dragCallBack) {
        mDragCallBack = dragCallBack;
    }

    public List<String> getData(){

        List<String> list = new LinkedList<>();
        // Stops one short of the end to leave out the add tile. The result is a new list, so
        // changing it does not affect the grid.
        for (int i = 0;i<mDraggableAdapter.getData().size()-1;i++){
            list.add(mDraggableAdapter.getData().get(i));
        }

        return list;
    }


    /**
     * Binds each string to a tile. An empty string becomes the add tile and any other string is
     * loaded as an image with Glide.
     */
    private class DraggableAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {

        private DraggableAdapter(List<String> data) {
            super(R.layout.base_iamge_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

            ImageView image = helper.getView(R.id.image);

            // The cast requires the image's parent in base_iamge_item to be a LinearLayout. Every
            // tile gets the same size and margins, computed in init.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) image.getLayoutParams();
            layoutParams1.height=  mImageWH;
            layoutParams1.width=  mImageWH;
            layoutParams1.rightMargin = margin;
            layoutParams1.bottomMargin = margin;
            layoutParams1.topMargin = margin;
            image.setLayoutParams(layoutParams1);


            ImageView image2 = helper.getView(R.id.image2);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) image.getLayoutParams();
            layoutParams2.height=  mImageWH;
            layoutParams2.width=  mImageWH;
            layoutParams2.rightMargin = margin;
            layoutParams2.bottomMargin = margin;
            layoutParams2.topMargin = margin;
            image2.setLayoutParams(layoutParams2);

            // An empty string marks the add tile rather than a picture.
            if (TextUtils.isEmpty(item)) {
                //可选项
                if (mImageCount<=helper.getAdapterPosition()){
                    image.setVisibility(View.GONE);
                    image2.setVisibility(View.GONE);
                }else {
                    image.setVisibility(View.GONE);
                    image2.setVisibility(View.VISIBLE);
                    image2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mAddClick != null) {
                                mAddClick.onAdd();
                            }
                        }
                    });
                }
            } else {

                image.setVisibility(View.VISIBLE);
                image2.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(item)
                        .into(image);

            }

            // Undoes the alpha 0 set on a dragged cell, because views are recycled and a removed
            // item's view may be bound again.
            image.setAlpha(1f);
        }


    }

    /**
     * 扩展滑动删除监听用来修正位置
     */
    private class DragAndSwipeCallback extends ItemDragAndSwipeCallback {

        private DragAndSwipeCallback(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }



        /**
         * The add tile is always the last index. Example: with three images and the tile, index 3
         * can neither be moved nor be a drop target, so the tile stays last.
         */
        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
            //item是加号的时候 禁止拖拽
            if(target.getAdapterPosition()==mDraggableAdapter.getData().size()-1 || current.getAdapterPosition()==mDraggableAdapter.getData().size()-1){
                return false;
            }
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Released over the delete bar: the image is removed when the drag ends.
            tempImageDel = actionState == ItemTouchHelper.ACTION_STATE_IDLE && isDel;
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Once deletion is decided, the copy is no longer moved.
            if (tempImageDel){
                return;
            }

            ImageView view = viewHolder.itemView.findViewById(R.id.image);

            // When the cell is visible and the offsets are both positive, the copy snaps to the
            // cell's own position. Otherwise it is offset from lastRect by the drag deltas.
            boolean visibleRect = view.getGlobalVisibleRect(rect);
            Log.e("TAG","dX:"+dX);
            Log.e("TAG","dY:"+dY);
            if (visibleRect && dX>0 && dY>0){
                mTempImage.setX(rect.left);
                mTempImage.setY(rect.top - mFixH);
            }else {
                mTempImage.setX(lastRect.left + dX);
                mTempImage.setY(lastRect.top - mFixH + dY);
            }

            // rect is reused to hold the copy's on-screen bounds for the delete test.
            mTempImage.getGlobalVisibleRect(rect);

            //如果图片移动到底部了 给一个提示
            if (SCREEN_H - bottomViewH < rect.bottom) {
                isDel = true;
                trash.setBackgroundResource(R.drawable.appicon);
            } else {
                isDel = false;
                trash.setBackgroundResource(R.drawable.appicon);
            }

        }
    }

    /**
     * Makes the bar visible and animates it back to its laid-out position over 200ms.
     */
    private void showBottomView() {

        mBottomView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mBottomView, "translationY", 0)
                .setDuration(200)
                .start();

    }

    /**
     * Slides the bar 55dp down over 200ms and only then sets it to GONE, so it stays visible while
     * it moves out.
     */
    private void out() {
        int collapsedTranslation = DisplayUtil.dpToPx(getContext(),55);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBottomView, "translationY", collapsedTranslation).setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBottomView.setVisibility(View.GONE);
                trash.setBackgroundResource(R.drawable.appicon);
            }
        });
        objectAnimator.start();


    }

    /**
     * Called when the visible add tile is tapped; the host is expected to pick images and pass
     * them to addData.
     */
    public interface AddClick{
        void  onAdd();
    }

    /**
     * onStart fires when a drag begins and onEnd when it finishes, whether or not the item was
     * deleted.
     */
    public interface DragCallBack{
        void  onStart();
        void  onEnd();
    }

}
