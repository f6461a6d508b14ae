/*
 * Shows a list of image addresses as a horizontal pager with one image per screen and a
 * "current/total" counter. initView reads the start index and the image list from the intent
 * extras. initRecyclerView then sets up snapping, fills the adapter and jumps to the start index.
 * A scroll listener refreshes the counter each time the scroll state changes.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.PreviewImageListAdapter;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import java.util.ArrayList;

/**
 * <p>类名：PreviewImageListActivity</p>
 * <p>描述：查看图片</p>
 */
public class PreviewImageListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    private RecyclerView rvRecyclerView;
    private TextView tvCurrentView;

    /**
     * Zero-based start index taken from the "position" extra; the counter shows it plus one.
     */
    private int position = 0;
    private ArrayList imageList;

    private PreviewImageListAdapter mPreviewImageListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_preview_image_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position = bundle.getInt("position");
            // The extras must carry image_list, because its size is read on the next lines and the
            // whole list is added to the adapter.
            imageList = bundle.getStringArrayList("image_list");
        }
        tvTitleView.setText("图片预览");
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        tvCurrentView = findViewById(R.id.tv_current);
        // For position 2 with five images this reads 3/5.
        tvCurrentView.setText(String.format("%s/%s", position + 1, imageList.size()));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        // Snaps each drag or fling to a single item, so scrolling settles on one image at a time.
        pagerSnapHelper.attachToRecyclerView(rvRecyclerView);
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // This local variable shadows the field, so the field keeps the starting
                    // index. The first visible item counts as the current image.
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    tvCurrentView.setText(String.format("%s/%s", position + 1, imageList.size()));
                }
            }
        });

        mPreviewImageListAdapter = new PreviewImageListAdapter(this, new ArrayList(), R.layout.item_preview_image_list);
        rvRecyclerView.setAdapter(mPreviewImageListAdapter);
        // Items are added before moveToPosition so that there is a target to scroll to.
        mPreviewImageListAdapter.addAll(imageList);

        moveToPosition(linearLayoutManager, position);
    }

    private void moveToPosition(LinearLayoutManager llm, int position) {
        // Places the start image at the leading edge with no offset.
        llm.scrollToPositionWithOffset(position, 0);
        llm.setStackFromEnd(true);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
