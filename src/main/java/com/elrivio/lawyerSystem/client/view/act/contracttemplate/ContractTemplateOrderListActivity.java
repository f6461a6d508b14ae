/*
 * Hosts a four-tab pager of contract-template order lists, each page a
 * ContractTemplateOrderListFragment built with a different status filter. initView wires the
 * title, tabs and pager, and initListener makes the back icon close the screen.
 */
package com.elrivio.lawyerSystem.client.view.act.contracttemplate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ViewPagerAdapter;
import com.elrivio.lawyerSystem.client.view.frg.ContractTemplateOrderListFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContractTemplateOrderListActivity extends BaseActivity {

    private TextView tvTitleView;
    private TabLayout tlTabLayout;
    private ViewPager vpViewPagerView;

    /**
     * Titles and fragments pair by index, so both lists must keep the same length and order: the
     * first tab passes an empty filter, the others 101, 201 and 301.
     */
    private List<String> mTabTitles = new ArrayList<>(Arrays.asList("全部", "待付款", "已付款", "已取消"));
    /**
     * The fragments are created when the activity object is constructed, before initView attaches
     * them through the adapter.
     */
    private List<Fragment> mFragments = new ArrayList<>(Arrays.asList(
            ContractTemplateOrderListFragment.newInstance(""),
            ContractTemplateOrderListFragment.newInstance("101"),
            ContractTemplateOrderListFragment.newInstance("201"),
            ContractTemplateOrderListFragment.newInstance("301")
    ));

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("合同订单");
        tlTabLayout = findViewById(R.id.tab_layout);
        vpViewPagerView = findViewById(R.id.vp_view_pager);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        vpViewPagerView.setAdapter(mViewPagerAdapter);
        // With four pages the limit is 3, so every page stays alive from any position and
        // switching tabs does not rebuild a list.
        vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);
        // The tabs are created from the pager's adapter, so their labels come from the page titles
        // it was given.
        tlTabLayout.setupWithViewPager(vpViewPagerView);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_contract_template_order_list;
    }
}
