/*
 * Builds the community home screen. Three titled tabs are backed by HotspotFragment,
 * ArticleFragment and NewsFragment in a ViewPager linked to the TabLayout. A search box opens
 * CommunitySearchActivity. Each child page loads its own data, which is why fetchData here is
 * empty.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ViewPagerAdapter;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment {
	@BindView(R.id.vp_view_pager)
	ViewPager vpViewPageView;
	@BindView(R.id.tab_layout)
	TabLayout tbTabView;

	private ViewPagerAdapter mViewPagerAdapter;
	private List<String>     mTitles = new ArrayList<>();
	private List<Fragment>   mFragments = new ArrayList<>();

	public static CommunityFragment newInstance() {
		return new CommunityFragment();
	}

	@Override
	public void fetchData() {

	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Both lists are cleared before filling, so a repeated initView does not give duplicate
		// tabs.
		mTitles.clear();
		mTitles.add("热点");
		mTitles.add("文章");
		mTitles.add("一律资讯");
		mFragments.clear();
		mFragments.add(HotspotFragment.newInstance());
		mFragments.add(ArticleFragment.newInstance());
		mFragments.add(NewsFragment.newInstance());
		// The titles and fragments lists are matched by index, so the nth title belongs to the nth
		// page.
		mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
		vpViewPageView.setAdapter(mViewPagerAdapter);
		// With three pages the limit is 2, which keeps every page alive, so switching tabs does
		// not rebuild a page or reload its list.
		vpViewPageView.setOffscreenPageLimit(mFragments.size() - 1);
		// Tabs are created from the adapter's page titles and stay in sync with swipes and tab
		// taps.
		tbTabView.setupWithViewPager(vpViewPageView);
	}

	@OnClick({R.id.ll_search_box})
	public void gotoSearch() {
		startActivity(CommunitySearchActivity.class);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_community;
	}
}
