/*
 * Shows a titled screen of three tabs and finishes on the back icon. Each tab is a
 * ConsultantOrderListFragment built with a different filter string. Titles and fragments are
 * paired by list index through ViewPagerAdapter, and the TabLayout follows the ViewPager.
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
import com.elrivio.lawyerSystem.client.view.frg.ConsultantOrderListFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 顾问订单列表
 */

public class ConsultantOrderListActivity extends BaseActivity {

  @BindView(R.id.tv_title) TextView tvTitleView;
  @BindView(R.id.tab_layout) TabLayout tlTabLayout;
  @BindView(R.id.vp_view_pager) ViewPager vpViewPagerView;


  /**
   * Must keep the same length and order as mFragments: index 0 labels the fragment built with "",
   * index 1 the one with "1", and index 2 the one with "21".
   */
  private List<String> mTabTitles = new ArrayList<>(Arrays.asList("全部", "未完成", "已完成"));
  private List<Fragment> mFragments = new ArrayList<>(Arrays
      .asList(ConsultantOrderListFragment.newInstance(""),
          ConsultantOrderListFragment.newInstance("1"),
          ConsultantOrderListFragment.newInstance("21")));
  private ViewPagerAdapter mViewPagerAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_consultant_order_list;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    tvTitleView.setText("顾问订单");
    mViewPagerAdapter = new ViewPagerAdapter(
        getSupportFragmentManager(), mFragments, mTabTitles);
    //给ViewPager设置适配器
    vpViewPagerView.setAdapter(mViewPagerAdapter);
    //将TabLayout和ViewPager关联起来。
    tlTabLayout.setupWithViewPager(vpViewPagerView);
    // With three fragments the limit is 3 - 1 = 2, so from any tab the other two pages stay
    // attached and are not rebuilt when switching.
    vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);
  }

  @OnClick(R.id.iv_back)
  public void onBack() {
    finish();
  }
}
