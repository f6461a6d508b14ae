/*
 * Shows one lawyer's works in a three-column grid, with the lawyer's name, description, avatar and
 * work count above it. The lawyer id arrives in the launch Intent under the lawyer_id key, which
 * toThisActivity writes and initView reads. initData and retry fetch page 1, while load-more
 * increments mPageNum before fetching. getListData sends the id and mPageNum and, on the main
 * thread, fills the header and either replaces or extends the adapter. Tapping a work opens
 * VideoListActivity with the whole loaded list, the tapped position and the current page.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.LawyerWorksListAdapter;
import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 律师作品列表
 */
public class LawyerWorksListActivity extends BaseActivity {
    @BindView(R.id.tv_username)
    TextView tvUsernameView;
    @BindView(R.id.tv_desc)
    TextView tvDescView;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatarView;
    @BindView(R.id.tv_count)
    TextView tvCountView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private LawyerWorksListAdapter mLawyerWorksListAdapter;

    private String mLawyerId = ""; //律师ID
    private int mPageNum = 1; //页码

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lawyer_works_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //律师ID
        Bundle extras = getIntent().getExtras();
        // Without extras the id stays empty, and requests are sent with an empty lawyer id.
        if (extras != null) {
            mLawyerId = extras.getString("lawyer_id");
        }

        // Three columns per row, so with 7 works loaded the grid shows rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(LawyerWorksListActivity.this, 3);
        rvRecyclerView.setLayoutManager(layoutManager);
        mLawyerWorksListAdapter = new LawyerWorksListAdapter(LawyerWorksListActivity.this,
                new ArrayList<>(), R.layout.item_lawyer_works_list);
        rvRecyclerView.setAdapter(mLawyerWorksListAdapter);
    }

    @Override
    public void initData() {
        super.initData();

        //网络请求
        mPageNum = 1;
        msvStatusView.showLoading();
        getListData();
    }

    @Override
    public void initListener() {
        super.initListener();

        //加载更多监听
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so getListData, which reads the
                // field, asks for the next page, and onNext appends the result.
                mPageNum++;
                getListData();
            }
        });

        //列表点击监听
        mLawyerWorksListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The adapter's full list and the current page are passed on. For example, after
                // two loaded pages mPageNum is 2, so the video screen receives everything loaded
                // so far and the last page fetched.
                List list = mLawyerWorksListAdapter.getDataAll();
                VideoListActivity.toThisActivity(LawyerWorksListActivity.this, mLawyerId, mPageNum, position, list);
            }
        });

        //重试加载
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                msvStatusView.showLoading();
                getListData();
            }
        });
    }

    //获取作品列表
    private void getListData() {
        LawyerServiceImp.getInstance().getLawyerVideoList(mLawyerId, mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GetLawyerVideoListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GetLawyerVideoListResult result) {
                // The content state is shown before the result is checked; it is replaced by the
                // empty state only when the result or its data is null.
                msvStatusView.showContent();

                if (result != null && result.getData() != null) {
                    //律师信息
                    if (result != null && result.getData() != null && result.getData().getLawyer() != null) {
                        GetLawyerVideoListResult.DataDTO.LawyerDTO lawyerDTO = result.getData().getLawyer();
                        tvDescView.setText(TextUtils.isEmpty(lawyerDTO.getDescribes()) ? "" : lawyerDTO.getDescribes());
                        tvUsernameView.setText(lawyerDTO.getUserName());
                        GlideUtil.load(LawyerWorksListActivity.this,
                                lawyerDTO.getHeadPortrait(), civAvatarView);
                    }

                    //作品数量
                    if (result.getData().getList() != null) {
                        // The label uses the server's total, not the number of items loaded. A
                        // total of 25 shows the fixed label text followed by 25, even while only
                        // the first page is loaded.
                        tvCountView.setText("作品" + result.getData().getList().getTotal());
                    }

                    //填充数据
                    if (mPageNum == 1) {
                        if (result != null && result.getData() != null && result.getData().getList() != null
                                && result.getData().getList().getList() != null
                                && !result.getData().getList().getList().isEmpty()) {
                            mLawyerWorksListAdapter.clear();
                            mLawyerWorksListAdapter.addAll(result.getData().getList().getList());
                        } else {
                            mLawyerWorksListAdapter.clear();
                        }
                    } else if (result.getData().getList() != null && result.getData().getList().getList() != null) {
                        // Later pages are appended after the last loaded item; with 12 items
                        // shown, the new ones start at position 12. A missing list adds nothing.
                        mLawyerWorksListAdapter.addAllAt(mLawyerWorksListAdapter.getItemCount(), result.getData().getList().getList());
                    }
                } else {
                    msvStatusView.showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the load-more footer is stopped, and the status view switches to
                // its error state.
                srlRefreshView.finishLoadMore();
                msvStatusView.showError();
            }

            @Override
            public void onComplete() {
                // The load-more footer is closed once the stream completes successfully.
                srlRefreshView.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onBack() {
        finish();
    }

    /**
     * 外部跳转
     *
     * @param context
     * @param lawyerId 律师ID
     */
    public static void toThisActivity(Context context, String lawyerId) {
        // The id goes under the same lawyer_id key that initView reads, so the two keys must
        // change together.
        Intent intent = new Intent(context, LawyerWorksListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lawyer_id", lawyerId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
