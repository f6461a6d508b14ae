/*
 * Shows a three-column grid of video categories, filled with eight placeholder cells rather than
 * loaded data. Tapping any cell opens the category list screen with the same fixed title. The back
 * icon closes the screen.
 */
package com.elrivio.lawyerSystem.client.view.act.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.HomeVideoCategoryAdapter;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import java.util.ArrayList;

public class HomeVideoCategoryActivity extends BaseActivity {

    private TextView tvTitleView;
    private MultiStatusView msvStatusView;
    private RecyclerView rvRecyclerView;
    private HomeVideoCategoryAdapter mHomeVideoCategoryAdapter;
    private Activity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("视频");
        msvStatusView = findViewById(R.id.msv_status_view);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        // Three columns, so the eight placeholders form two full rows and a third row with two
        // cells.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        mHomeVideoCategoryAdapter = new HomeVideoCategoryAdapter(self, new ArrayList<>(), R.layout.item_home_video_category);
        rvRecyclerView.setAdapter(mHomeVideoCategoryAdapter);

        // Each placeholder is an empty string; nothing here fetches real categories.
        for (int i = 0; i < 8; i++) {
            mHomeVideoCategoryAdapter.add("");
        }


    }

    @Override
    public void initListener() {
        super.initListener();
        // The back icon only finishes this activity.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mHomeVideoCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The title is the same fixed text whatever position was tapped, and the list
                // screen shows it as its heading.
                Bundle bundle = new Bundle();
                bundle.putString("title", "平安校园");
                startActivity(HomeVideoCategoryListActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_home_video_category;
    }
}
