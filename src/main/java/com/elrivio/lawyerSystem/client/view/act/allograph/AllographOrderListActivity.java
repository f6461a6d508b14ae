/*
 * Shows the order list as five swipeable pages under a tab strip, one AllographOrderListFragment
 * per status filter. Titles and fragments are built at construction as two parallel lists.
 * initView hands both lists to ViewPagerAdapter and links the TabLayout to the ViewPager. The back
 * button just closes the screen.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ViewPagerAdapter;
import com.elrivio.lawyerSystem.client.view.frg.AllographOrderListFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//代书订单列表
public class AllographOrderListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPagerView;


    /**
     * The two lists below go to ViewPagerAdapter together, so they are kept the same length and in
     * the same order: five titles against five fragments, each fragment built with the status code
     * noted beside the titles.
     */
    private ViewPagerAdapter mViewPagerAdapter;
    //ViewPager Fragment Title 集合
    private List<String> mTabTitles = new ArrayList<>(Arrays.asList("全部", "待付款", "进行中", "已完成", "已取消"));
    //全部，101待付款，201进行中，401已完成，301已取消
    private List<Fragment> mFragments = new ArrayList<>(Arrays.asList(AllographOrderListFragment.newInstance(""), AllographOrderListFragment.newInstance("101"), AllographOrderListFragment.newInstance("201"), AllographOrderListFragment.newInstance("401"), AllographOrderListFragment.newInstance("301")));

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("代书订单");
        //ViewPagerAdapter 实例化
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        vpViewPagerView.setAdapter(mViewPagerAdapter);
        //tabLayout绑定ViewPager
        tlTabLayout.setupWithViewPager(vpViewPagerView);
        // With five fragments the limit is 4, so every page within reach of the current one stays
        // alive off screen and switching tabs does not recreate any fragment.
        vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);

    }

    @OnClick(R.id.iv_back)
    public void onBack(){
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_allograph_order_list;
    }
}
