/*
 * Shows a rate-calculation screen with two tabs, for lawsuit fees and lawyer fees, each a fragment
 * obtained from its class's getInstance. initView refills the title and fragment lists, hands both
 * to ViewPagerAdapter and ties the TabLayout to the ViewPager. The back icon finishes the
 * activity.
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
import com.elrivio.lawyerSystem.client.view.frg.LawsuitCostCalculationFragment;
import com.elrivio.lawyerSystem.client.view.frg.LawyerCostCalculationFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 费率计算
 */

public class CostCalculationActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView tvTitleView;
  @BindView(R.id.tab_layout)
  TabLayout tbTabView;
  @BindView(R.id.vp_view_pager)
  ViewPager vpViewPageView;


  //title
  private List<String> mTitles = new ArrayList<>();
  //viewpagerfragment
  private List<Fragment> mFragments = new ArrayList<>();
  private ViewPagerAdapter mViewPagerAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_cost_calculation;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    tvTitleView.setText("费率计算");
    // Both lists are cleared before filling, so they hold exactly two entries paired by index even
    // if initView runs again on this instance.
    mTitles.clear();
    mTitles.add("诉讼费计算");
    mTitles.add("律师费计算");
    mFragments.clear();
    mFragments.add(LawsuitCostCalculationFragment.getInstance());
    mFragments.add(LawyerCostCalculationFragment.getInstance());
    mViewPagerAdapter = new ViewPagerAdapter(
        getSupportFragmentManager(), mFragments, mTitles);
    //给ViewPager设置适配器
    vpViewPageView.setAdapter(mViewPagerAdapter);
    // The limit is 2 - 1 = 1 offscreen page, so with two tabs the hidden page stays attached while
    // the other is shown.
    vpViewPageView.setOffscreenPageLimit(mFragments.size() - 1);
    //将TabLayout和ViewPager关联起来。
    tbTabView.setupWithViewPager(vpViewPageView);
  }

  @Override
  public void initListener() {
    super.initListener();
  }

  @OnClick(R.id.iv_back)
  public void onBack() {
    finish();
  }
}
