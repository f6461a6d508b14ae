/*
 * Shows a titled screen with two swipeable tabs, civil and criminal, each backed by its own
 * fragment. initView reads the title from the launching intent's title extra and then builds the
 * pager. The adapter receives both the fragment list and the tab titles, and the TabLayout is
 * attached to the pager so its tabs mirror the adapter's pages.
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
import com.elrivio.lawyerSystem.client.view.frg.HomeCivilFragment;
import com.elrivio.lawyerSystem.client.view.frg.HomeCriminalFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreFieldActivity extends BaseActivity {

    private String mTitle;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * Tab titles are kept in the same order as mFragments. Both lists go to the adapter together,
     * so adding a tab means adding an entry to each list.
     */
    private List<String> mTabTitle = new ArrayList<>(Arrays.asList("民事", "刑事"));
    /**
     * The fragments are created once, when the activity object is constructed.
     */
    private List<Fragment> mFragments = new ArrayList<>(Arrays.asList(HomeCivilFragment.newInstance(),
            HomeCriminalFragment.newInstance()));
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPagerView;
    @BindView(R.id.tab_layout)
    TabLayout tlTabView;
    @BindView(R.id.tv_title)
    TextView tvTitleView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras, mTitle stays null and is still passed to setText.
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }
        tvTitleView.setText(mTitle);

        initTabLayout();
    }

    private void initTabLayout() {

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitle);
        vpViewPagerView.setAdapter(mViewPagerAdapter);
        // A limit of size - 1 = 1 keeps the other page alive while one is shown, so switching
        // between the two tabs destroys neither page.
        vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);
        tlTabView.setupWithViewPager(vpViewPagerView);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_more_field;
    }

    @Override
    public boolean isStatusBar() {
        return true;
    }
}
