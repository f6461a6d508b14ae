/*
 * Shows a vertical list of video rows under a title passed in by the launching screen. The title
 * comes from the "title" extra, and the list is filled with ten placeholder rows. Each row's
 * attach and detach is forwarded to JZVideoPlayerStandard, which is given the id of the player
 * view inside the row layout.
 */
package com.elrivio.lawyerSystem.client.view.act.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.HomeVideoCategoryListAdapter;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import java.util.ArrayList;

public class HomeVideoCategoryListActivity extends BaseActivity {

    private TextView tvTitleView;
    private MultiStatusView msvStatusView;
    private SmartRefreshLayout srlRefreshView;
    private RecyclerView rvRecyclerView;
    private HomeVideoCategoryListAdapter mHomeVideoCategoryListAdapter;
    /**
     * This stays empty only when the intent has no extras at all. If extras exist without the
     * "title" key, Bundle.getString returns null instead.
     */
    private String mTitleStr = "";
    private Activity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitleStr = bundle.getString("title");
        }
        tvTitleView = findViewById(R.id.tv_title);
        msvStatusView = findViewById(R.id.msv_status_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);

        tvTitleView.setText(mTitleStr);
        // The layout manager is a single vertical column, one video row per line.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mHomeVideoCategoryListAdapter = new HomeVideoCategoryListAdapter(self, new ArrayList<>(), R.layout.item_home_video_category_list);
        rvRecyclerView.setAdapter(mHomeVideoCategoryListAdapter);

        // Ten empty-string placeholders give the list rows to show; no videos are loaded here.
        for (int i = 0; i < 10; i++) {
            mHomeVideoCategoryListAdapter.add("");
        }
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

        // Every row entering or leaving the window is handed to the player library's static
        // helpers. This lets playback follow rows as they scroll on and off screen.
        rvRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The attach helper needs the player's view id to find the player inside the row.
                JZVideoPlayerStandard.onChildViewAttachedToWindow(view, R.id.js_video_view);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayerStandard.onChildViewDetachedFromWindow(view);
            }
        });


        rvRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                JZVideoPlayerStandard jz = (JZVideoPlayerStandard) view.findViewById(R.id.js_video_view);
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_video_category_list;
    }
}
