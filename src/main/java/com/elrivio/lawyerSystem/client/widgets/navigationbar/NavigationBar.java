/*
 * A bottom navigation bar that inflates a fixed layout into itself, maps five tappable areas to
 * the indices 0 to 4, and recolors four icon and label pairs to show which one is selected. The
 * constructor first inflates the layout and finds its views. It then fills two parallel lists in
 * tab order and draws the initial selection before any click handler is registered. Each tap
 * stores its index in mCurrentIndex, redraws through setSelected, then passes the same index to
 * the optional listener. The centre area uses index 4, which leaves all four tabs in their
 * unselected look, while setUnreadMsgCount and setMineMsg drive a count badge and a dot on their
 * own.
 */
package com.elrivio.lawyerSystem.client.widgets.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivio.lawyerSystem.client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationBar extends FrameLayout {

    //主页向导
    private TextView tvHomeView;//主页

    //通讯录向导
    private TextView tvMsgView;//通讯录

    //社区向导
    private TextView tvCommunityView;//社区

    //个人向导
    private TextView tvMineView;//个人

    /**
     * Together with the four text views, these are gathered into mImageList and mTextList in tab
     * order, so index i in both lists refers to the same tab.
     */
    private ImageView ivHomeView;
    private ImageView ivMsgView;
    private ImageView ivCommunityView;
    private ImageView ivMineView;


    private View mRootView;

    //主页
    private LinearLayout llHomeView;

    /**
     * Tappable container for tab 1; the layout declares it as a FrameLayout, unlike the home and
     * community containers.
     */
    private FrameLayout llMsgView;

    //社区
    private LinearLayout llCommunityView;

    //个人
    private FrameLayout llMineView;

    //中心
    private LinearLayout llCenterView;

    //消息未读数量
    private TextView tvUnReadMsgCountView;

    //个人
    private View vPointView;

    /**
     * Optional; every click handler checks it for null before calling it, so the bar still redraws
     * when none is set.
     */
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Filled in initView in the order home, msg, community, mine, matching the indices 0 to 3 that
     * the click handlers pass to setSelected and the order of both icon lists below.
     */
    private List<ImageView> mImageList = new ArrayList<>();
    private List<TextView> mTextList = new ArrayList<>();

    /**
     * Icon resources for the selected state, in the same order as mImageList; setSelected reads
     * entry i here for the highlighted tab.
     */
    private List<Integer> mSelectedImage = new ArrayList(Arrays.asList(
            R.mipmap.ic_nav0_,
            R.mipmap.ic_nav1_,
            R.mipmap.ic_nav2_,
            R.mipmap.ic_nav3_));

    /**
     * Icon resources for the unselected state, indexed like mSelectedImage.
     */
    private List<Integer> mImage = new ArrayList(Arrays.asList(
            R.mipmap.ic_nav0,
            R.mipmap.ic_nav1,
            R.mipmap.ic_nav2,
            R.mipmap.ic_nav3));
    /**
     * Index of the last tap; it starts at 0, so the home tab is drawn selected right after
     * construction.
     */
    private int mCurrentIndex = 0;


    /**
     * initView must run before initListener, because the handlers are attached to the containers
     * that initView looks up.
     */
    public NavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    private void initListener() {
        llHomeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assignment runs before the call, so mCurrentIndex already holds the new
                // index while the tabs are redrawn.
                setSelected(mCurrentIndex = 0);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(0);
                }
            }
        });

        llMsgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelected(mCurrentIndex = 1);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(1);
                }
            }
        });

        llCenterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 4 has no icon or label in the lists; setSelected treats it as nothing
                // highlighted and resets all four tabs.
                setSelected(mCurrentIndex = 4);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(4);
                }
            }
        });

        llCommunityView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelected(mCurrentIndex = 2);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(2);
                }
            }
        });

        llMineView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelected(mCurrentIndex = 3);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onSelected(3);
                }
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private void initView(Context context) {
        // Passing this as the parent attaches the inflated layout to the bar itself, so the
        // findViewById calls below search it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_navigation_bar, this);
        tvHomeView = (TextView) findViewById(R.id.tv_home);
        tvMsgView = (TextView) findViewById(R.id.tv_msg);
        tvCommunityView = (TextView) findViewById(R.id.tv_community);
        tvMineView = (TextView) findViewById(R.id.tv_mine);

        ivHomeView = (ImageView) findViewById(R.id.iv_home);
        ivMsgView = (ImageView) findViewById(R.id.iv_msg);
        ivCommunityView = (ImageView) findViewById(R.id.iv_community);
        ivMineView = (ImageView) findViewById(R.id.iv_mine);
        llHomeView = (LinearLayout) findViewById(R.id.ll_home);

        llMsgView = (FrameLayout) findViewById(R.id.fl_msg);
        llCommunityView = (LinearLayout) findViewById(R.id.ll_community);
        llMineView = (FrameLayout) findViewById(R.id.rl_mine);
        llCenterView = (LinearLayout) findViewById(R.id.ll_center);
        tvUnReadMsgCountView = (TextView) findViewById(R.id.tv_unread_msg);
        vPointView = findViewById(R.id.v_unread_mine_msg);
        // Clearing first keeps each list at exactly four entries, in the same order.
        mImageList.clear();
        mTextList.clear();
        mTextList.add(tvHomeView);
        mTextList.add(tvMsgView);
        mTextList.add(tvCommunityView);
        mTextList.add(tvMineView);


        mImageList.add(ivHomeView);
        mImageList.add(ivMsgView);
        mImageList.add(ivCommunityView);
        mImageList.add(ivMineView);
        // Draws the starting state from mCurrentIndex, which is 0 at this point.
        setSelected(mCurrentIndex);
    }

    /**
     * 设置消息未读数量
     */
    public void setUnreadMsgCount(int unReadCount) {
        // Does nothing if the badge view was not found in the inflated layout.
        if (tvUnReadMsgCountView != null) {
            //未读总数小于1、隐藏显示
            if (unReadCount < 1) {
                tvUnReadMsgCountView.setVisibility(GONE);
            } else {
                tvUnReadMsgCountView.setVisibility(VISIBLE);
                // Counts above 99 collapse to "99+"; for example 150 shows "99+", while 42 shows
                // "42".
                tvUnReadMsgCountView.setText(String.format("%s", unReadCount > 99 ? "99+" : unReadCount));
            }
        }
    }

    public void setMineMsg(boolean isVisible) {
        if (vPointView != null) {
            // GONE rather than INVISIBLE, so the hidden dot takes no space.
            vPointView.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    /**
     * Indices 0 to 3 highlight one tab and reset the other three, and any index of 4 or more
     * resets all four. The index must not be negative, because it is used directly as a list
     * position.
     */
    public void setSelected(int index) {
        if (index >= 4) {
            for (int i = 0; i < mImageList.size(); i++) {
                mImageList.get(i).setImageResource(mImage.get(i));
                mTextList.get(i).setTextColor(this.getContext().getResources().getColor(R.color.color_font_F6));
            }
        } else {
            // Example: index 2 shows ic_nav2_ on the community icon in the selected color, then
            // the loop restores tabs 0, 1 and 3.
            mImageList.get(index).setImageResource(mSelectedImage.get(index));
            mTextList.get(index).setTextColor(this.getContext().getResources().getColor(R.color.color_nav_selected));
            for (int i = 0; i < mImageList.size(); i++) {
                if (i != index) {
                    mImageList.get(i).setImageResource(mImage.get(i));
                    mTextList.get(i).setTextColor(this.getContext().getResources().getColor(R.color.color_font_F6));
                }
            }
        }
    }

    /**
     * Receives 0 to 3 for the four tabs and 4 for the centre area.
     */
    public interface OnItemSelectedListener {
        void onSelected(int index);
    }
}
