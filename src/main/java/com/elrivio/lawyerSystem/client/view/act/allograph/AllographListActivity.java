/*
 * Lists the allograph entries of one category, taken from the "title" and "id" extras. It offers
 * pull-to-refresh, load-more and a MultiStatusView that switches between the loading, empty, error
 * and content states. initData shows loading, asks for page 1 and registers the refresh, load-more
 * and retry listeners. Every fetch goes through getListData, which replaces the list when mPageNum
 * is 1 at reply time and appends otherwise.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.AllographSelectListAdapter;
import com.elrivio.lawyerSystem.client.bean.AllographListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.LawyerDescActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AllographListActivity extends BaseActivity {
    private Activity self = this;

    private TextView tvTitleView;
    private SmartRefreshLayout srlRefreshView;
    private RecyclerView rvRecyclerView;

    private MultiStatusView msvStatusView;

    // 代书列表适配器
    private AllographSelectListAdapter mAllographSelectListAdapter;

    /**
     * The empty-string defaults are used only when the intent has no extras at all.
     */
    private String mTitle = "";
    private String mId = "";
    private int mPageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mId = bundle.getString("id");
        }

        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText(mTitle);

        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        msvStatusView = findViewById(R.id.msv_status_view);

        // The adapter starts empty and is filled only by getListData replies.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mAllographSelectListAdapter = new AllographSelectListAdapter(self, new ArrayList<>(), R.layout.item_allograph_select);
        rvRecyclerView.setAdapter(mAllographSelectListAdapter);

    }

    @Override
    public void initListener() {
        super.initListener();

        // 返回键
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 立即委托
        mAllographSelectListAdapter.setOnChildClickListener(new AllographSelectListAdapter.OnChildClickListener() {
            @Override
            public void entrust(String entrustId, String lawyerId) {
                // Passes the entrust id and lawyer id to the submit form.
                AllographEntrustSubmitActivity.toThisActivity(self,entrustId, lawyerId);
            }
        });

        // 点击事件
        mAllographSelectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                AllographListResult.DataDTO.ListDTO listDTO = (AllographListResult.DataDTO.ListDTO) data;
                // The cast relies on the adapter handing over ListDTO items. The lawyer id is
                // passed as returned, with no String conversion.
                LawyerDescActivity.toThisActivity(self, listDTO.getLawyerId());
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        // Loading is shown before the first request, and the first reply or error replaces it.
        msvStatusView.showLoading();
        mPageNum = 1;

        // 获取列表数据
        getListData(mPageNum);

        // 下拉刷新
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets mPageNum to 1 inside the argument, so the reply clears the list
                // and fills it again from page 1.
                getListData(mPageNum = 1);
            }
        });

        // 上拉加载
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increments, so the request asks for the next page, for example 2 after the
                // first load, and the reply appends.
                getListData(++mPageNum);
            }
        });

        // 重试
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to the loading state and restarts from page 1, as if the screen
                // had just opened.
                msvStatusView.showLoading();
                getListData(mPageNum = 1);
            }
        });
    }

    /**
     * Fetches 10 entries of category mId for the given page off the main thread. The
     * replace-or-append choice in onNext reads mPageNum rather than pageNum.
     */
    private void getListData(int pageNum) {
        LawyerServiceImp.getInstance()
                .getAllographList(pageNum, 10, mId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AllographListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AllographListResult allographListResult) {
                        if (mPageNum == 1) {
                            mAllographSelectListAdapter.clear();
                            if (allographListResult == null
                                    || allographListResult.getData() == null
                                    || allographListResult.getData().getList() == null
                                    || allographListResult.getData().getList().isEmpty()) {
                                // A first page with no entries, for example a category that has
                                // none, shows the empty state over the cleared list.
                                msvStatusView.showEmpty();
                                return;
                            }

                            msvStatusView.showContent();
                            mAllographSelectListAdapter.addAll(allographListResult.getData().getList());
                        } else if (allographListResult != null
                                && allographListResult.getData() != null
                                && allographListResult.getData().getList() != null) {
                            // A later page switches back to content and appends its items after
                            // the last current item.
                            msvStatusView.showContent();
                            mAllographSelectListAdapter.addAllAt(mAllographSelectListAdapter.getItemCount(), allographListResult.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, on page 1 or on a later page, turns the whole view into the
                        // error state, and its retry starts again from page 1.
                        msvStatusView.showError();

                        // Both indicators are finished, since the request may have come from
                        // either the refresh gesture or the load-more gesture.
                        srlRefreshView.finishLoadMore();
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // On success this is the only place that ends the refresh or load-more
                        // animation.
                        srlRefreshView.finishLoadMore();
                        srlRefreshView.finishRefresh();
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        // This layout must provide the tv_title, recycler, refresh, status and iv_back ids looked
        // up by this activity.
        return R.layout.activity_allograph_list;
    }
}
