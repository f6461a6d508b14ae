/*
 * Shows one lawyer's profile: a background image, the username as title, and a timeline list of
 * labelled rows. The lawyer record travels as a Serializable through toThisActivity and is read
 * back in initView. initView fills the adapter once, and nothing reloads it afterwards.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.TimeLineAdapter;
import com.elrivio.lawyerSystem.client.bean.ExpertsLawyerListResult;
import com.elrivio.lawyerSystem.client.bean.TimeLineBean;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;

import java.util.ArrayList;

/**
 * 智库律师-律师介绍
 */

public class ExpertsLawyerDescActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.iv_bg_pic)
    ImageView ivBgPicView;
    @BindView(R.id.rv_line_recycler_view)
    RecyclerView rvLineView;

    private Activity self = this;
    private TimeLineAdapter mTimeLineAdapter;
    private ExpertsLawyerListResult.DataDTO.ListDTO mLawyerData;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expert_lawyer_desc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Extras may be null. In that case the list is attached but stays empty, and the title
        // keeps whatever the layout set.
        Bundle bundle = getIntent().getExtras();
        rvLineView.setLayoutManager(new LinearLayoutManager(self));
        mTimeLineAdapter = new TimeLineAdapter(self, new ArrayList<>(), R.layout.item_time_line);
        // The adapter is attached before rows are added, so each add goes to the adapter the
        // RecyclerView already shows.
        rvLineView.setAdapter(mTimeLineAdapter);
        if (bundle != null) {
            mLawyerData = (ExpertsLawyerListResult.DataDTO.ListDTO) bundle.getSerializable("lawyer_data");
            GlideUtil.load(self, mLawyerData.getBackgroundPic(), ivBgPicView);
            tvTitleView.setText(mLawyerData.getUsername());
            // The first row carries the username with an empty value. The three after it pair a
            // label with the license number, type and describes fields, in that fixed order.
            mTimeLineAdapter.add(new TimeLineBean(mLawyerData.getUsername(), ""));
            // TextUtils.isEmpty covers both null and "", so this row's value is never null.
            mTimeLineAdapter.add(new TimeLineBean("职业编号", TextUtils.isEmpty(mLawyerData.getLicenseNumber()) ? "" : mLawyerData.getLicenseNumber()));
            // getType is passed as it is, so a null type reaches TimeLineBean unchanged.
            mTimeLineAdapter.add(new TimeLineBean("擅长领域", mLawyerData.getType()));
            // This removes each double CRLF outright, so "a\r\n\r\nb" becomes "ab". A single CRLF
            // is kept. A null description becomes "", as the license number does.
            mTimeLineAdapter.add(new TimeLineBean("个人简介", TextUtils.isEmpty(mLawyerData.getDescribes()) ? "" : mLawyerData.getDescribes().replaceAll("\\r\\n\\r\\n", "")));
        }
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    public static void toThisActivity(Activity activity, ExpertsLawyerListResult.DataDTO.ListDTO data) {
        Intent intent = new Intent(activity, ExpertsLawyerDescActivity.class);
        Bundle bundle = new Bundle();
        // The key must match the one initView reads, or the screen opens with an empty list.
        bundle.putSerializable("lawyer_data", data);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
