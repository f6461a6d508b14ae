/*
 * Shows a paged list of pushed cases that the user can pull to refresh, extend with load-more, and
 * retry after a failed first load. mPageNum is the shared paging state: initData, refresh and
 * retry reset it to 1 before calling getCasePushList, load-more raises it first, and the response
 * handler reads it to decide whether to replace the list or append to it. Results are handled on
 * the main thread. Page 1 drives the empty, content and error states of the status view, while
 * later pages only append rows. Tapping a row opens CasePushListDetailsActivity for that row's
 * order id.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CasePushListAdapter;
import com.elrivio.lawyerSystem.client.bean.CasePushListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 案件推送列表
 */
public class CasePushListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Holds the activity so anonymous listeners can pass it as a Context.
     */
    private Activity self = this;

    /**
     * Page that getCasePushList asks for next; 1 means the list is being reloaded from the start.
     */
    private int mPageNum = 1;

    private CasePushListAdapter mCasePushListAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_push_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("案件推送");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mCasePushListAdapter = new CasePushListAdapter(self, new ArrayList<>(), R.layout.item_case_push_list);
        rvRecyclerView.setAdapter(mCasePushListAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Shows the loading state before the first request; onNext or onError replaces it.
        msvStatusView.showLoading();
        mPageNum = 1;
        getCasePushList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1, and onNext then clears the adapter before
                // adding rows.
                mPageNum = 1;
                getCasePushList();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back, so a failed page is asked
                // for again by the next load-more.
                mPageNum++;
                getCasePushList();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry takes the same path as the first load, including the loading state.
                mPageNum = 1;
                msvStatusView.showLoading();
                getCasePushList();
            }
        });
        mCasePushListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // Rows are PushListDTO objects, as added by onNext; only the order id is passed to
                // the next screen.
                CasePushListResult.DataDTO.PushListDTO pushListDTO = (CasePushListResult.DataDTO.PushListDTO) data;
                CasePushListDetailsActivity.toThisActivity(self, pushListDTO.getOrderId());
            }
        });

    }

    /**
     * Requests page mPageNum on a new thread and handles the result on the main thread, where the
     * views can be changed.
     */
    private void getCasePushList() {
        LawyerServiceImp.getInstance().casePushList(mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CasePushListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CasePushListResult result) {
                        // On page 1, a null result, null data, null list or empty list all show
                        // the empty state and clear old rows; otherwise the rows are replaced.
                        // Example: a refresh returning three items clears the adapter and shows
                        // exactly those three.
                        if (mPageNum == 1) {
                            if (result == null || result.getData() == null || result.getData().getPushList() == null
                                    || result.getData().getPushList().isEmpty()) {
                                msvStatusView.showEmpty();
                                mCasePushListAdapter.clear();
                            } else {
                                msvStatusView.showContent();
                                mCasePushListAdapter.clear();
                                mCasePushListAdapter.addAll(result.getData().getPushList());
                            }
                        } else if (result != null && result.getData() != null && result.getData().getPushList() != null) {
                            msvStatusView.showContent();
                            // Appends at the current end, so with 20 rows shown and 10 returned,
                            // the new rows take positions 20 to 29. A null list on a later page
                            // leaves both rows and status view unchanged.
                            mCasePushListAdapter.addAllAt(mCasePushListAdapter.getItemCount(), result.getData().getPushList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both, so the refresh and
                        // load-more indicators are finished here too. A failed later page keeps the
                        // rows shown.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            // Only a failed first page replaces the screen with the error view,
                            // whose retry listener reloads page 1.
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends both indicators, since this handler does not know whether a refresh
                        // or a load-more started the request.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }



    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }










}
