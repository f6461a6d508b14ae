/*
 * Shows two tabbed pages, "other files" and "contract-termination files", each backed by its own
 * fragment in a ViewPager; the back arrow closes the activity. The tab titles and the fragments
 * are two index-matched lists handed to ViewPagerAdapter, and the TabLayout builds its tabs from
 * the pager.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ViewPagerAdapter;
import com.elrivio.lawyerSystem.client.view.frg.othersignfile.CancelContractFileFragment;
import com.elrivio.lawyerSystem.client.view.frg.othersignfile.OtherFileFragment;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>类名：OtherSignFileActivity</p>
 * <p>描述：其他签名文件/解除合同文件记录页</p>
 */
public class OtherSignFileActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_other_sign_file;
    }

    private TextView tvTitleView;
    private TabLayout tlTabLayout;
    private ViewPager vpViewPagerView;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * The title at index i labels the fragment at index i of mFragments, so adding a page means
     * adding to both lists in the same order.
     */
    private List<String> mTabTitles = new ArrayList(Arrays.asList(new String[]{"其他文件", "解除合同文件"}));
    /**
     * Both fragments are created when the activity object is constructed, before initView runs.
     */
    private List<Fragment> mFragments = new ArrayList(Arrays.asList(new BaseFragment[]{OtherFileFragment.newInstance(), CancelContractFileFragment.newInstance()}));

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("其他签名文件");
        tlTabLayout = findViewById(R.id.tab_layout);
        vpViewPagerView = findViewById(R.id.vp_view_pager);

        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragments, mTabTitles);
        vpViewPagerView.setAdapter(mViewPagerAdapter);
        // With two fragments the limit is 1, which keeps both pages alive together while the user
        // switches tabs.
        vpViewPagerView.setOffscreenPageLimit(mFragments.size() - 1);
        // Called after setAdapter so that the tabs are built from the adapter's page titles.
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
}
