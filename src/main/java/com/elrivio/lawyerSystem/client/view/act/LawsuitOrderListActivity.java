/*
 * Shows lawsuit orders in a swipeable three-tab pager, and each tab is a list fragment created
 * with a different string argument. Tab titles and fragments are paired by position, so both lists
 * must keep the same length and order.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ViewPagerAdapter;
import com.elrivio.lawyerSystem.client.view.frg.LawsuitOrderListFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LawsuitOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.tab_layout)
    TabLayout tlTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPagerView;
    private List<String> mTabTitles = new ArrayList<>(Arrays.asList("全部", "未完成", "已完成"));
    /**
     * Built during field initialisation, before initView runs, so these three instances are the
     * ones handed to the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>(Arrays.asList(LawsuitOrderListFragment.newInstance(""),
            LawsuitOrderListFragment.newInstance("1"),
            LawsuitOrderListFragment.newInstance("21")));
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("诉讼订单");

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        vpViewPagerView.setAdapter(mViewPagerAdapter);
        // Called after the adapter is set, so the tabs take their count and labels from the pager.
        tlTabLayout.setupWithViewPager(vpViewPagerView);
        // With three fragments the limit is 2, so from any tab the other two stay loaded and
        // switching tabs does not rebuild a page.
        vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lawsuit_order_list;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
