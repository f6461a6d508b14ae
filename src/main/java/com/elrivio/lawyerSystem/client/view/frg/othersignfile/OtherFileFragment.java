/*
 * Lists the pages returned by LawyerServiceImp.otherFileList in a RecyclerView, with a
 * SmartRefreshLayout driving pull-to-refresh and load-more and a MultiStatusView switching between
 * loading, empty, error and content. fetchData, refresh and retry set mPageNum to 1, while
 * load-more increases it, and then each calls getFileListData. The reply is handled on the main
 * thread, where mPageNum picks whether the adapter's rows are replaced or extended. The adapter
 * made in initView must exist before any reply arrives, since all callbacks write to it.
 */
package com.elrivio.lawyerSystem.client.view.frg.othersignfile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.OtherSignFileListAdapter;
import com.elrivio.lawyerSystem.client.bean.OtherFileListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * description:他方履约
 */
public class OtherFileFragment extends BaseFragment {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Holds the rows shown; onNext clears, fills or appends to it.
     */
    private OtherSignFileListAdapter mOtherSignFileListAdapter;

    /**
     * One-based page for the next request; read in onNext to pick replace or append, and lowered
     * by onError when a later page fails.
     */
    private int mPageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_other_sign_file;
    }

    @Override
    public void fetchData() {
        mPageNum = 1;
        // The full loading state appears only on this first load and on retry; refresh keeps
        // existing rows visible.
        msvStatusView.showLoading();
        getFileListData();
    }


    /**
     * No arguments are passed, so every field starts at its default.
     */
    public static OtherFileFragment newInstance() {
        return new OtherFileFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty, and its item layout is the one CancelContractFileFragment uses
        // too.
        mOtherSignFileListAdapter = new OtherSignFileListAdapter(getContext(), new ArrayList<>(), R.layout.item_other_sign_file_list);
        rvRecyclerView.setAdapter(mOtherSignFileListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the reply replaces the rows.
                mPageNum = 1;
                getFileListData();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so onNext sees a page above 1 and appends; after page
                // 1 the next load-more requests page 2.
                ++mPageNum;
                getFileListData();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                // Replaces the error view with the loading state while page 1 is requested again.
                msvStatusView.showLoading();
                getFileListData();
            }
        });
    }

    /**
     * Fetches page mPageNum and applies the reply to the adapter and status view; the caller must
     * set mPageNum before calling.
     */
    private void getFileListData() {
        LawyerServiceImp.getInstance()
                .otherFileList(mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OtherFileListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OtherFileListResult otherFileListResult) {
                        // On page 1 a non-empty list replaces every row, while a null or empty
                        // list shows the empty state; a refresh returning no items with 30 rows
                        // loaded leaves 0.
                        if (mPageNum == 1) {
                            if (otherFileListResult != null && otherFileListResult.getData() != null
                                    && otherFileListResult.getData().getList() != null && !otherFileListResult.getData().getList().isEmpty()) {
                                msvStatusView.showContent();
                                // Clearing before adding stops a refresh from duplicating rows.
                                mOtherSignFileListAdapter.clear();
                                mOtherSignFileListAdapter.addAll(otherFileListResult.getData().getList());
                            } else {
                                msvStatusView.showEmpty();
                                mOtherSignFileListAdapter.clear();
                            }
                        } else if (otherFileListResult != null && otherFileListResult.getData() != null
                                && otherFileListResult.getData().getList() != null) {
                            msvStatusView.showContent();
                            // Inserted at the current row count, so with 10 rows loaded the next
                            // page starts at index 10, after them.
                            mOtherSignFileListAdapter.addAllAt(mOtherSignFileListAdapter.getItemCount(),
                                    otherFileListResult.getData().getList());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same request serves refresh, load-more and retry, so both indicators
                        // are finished.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // A failed later page keeps the loaded rows, and the next load-more asks
                        // for it again.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            // A first-page failure shows the error view, and its retry reloads
                            // page 1.
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops whichever refresh or load-more animation started the request.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });

    }
}
