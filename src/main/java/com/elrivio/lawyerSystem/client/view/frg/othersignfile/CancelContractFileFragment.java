/*
 * Shows a paged list from LawyerServiceImp.cancelContractFile in a RecyclerView, with a
 * SmartRefreshLayout for pull-to-refresh and load-more and a MultiStatusView for the loading,
 * empty, error and content states. fetchData, the refresh listener and the retry button set
 * mPageNum to 1 before calling getFileListData, while load-more raises it first. getFileListData
 * requests that page and handles the reply on the main thread, where mPageNum decides whether rows
 * replace or extend the adapter's list. initView must have built the adapter before any request
 * returns, because every callback writes to it.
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
import com.elrivio.lawyerSystem.client.adapter.CancelContractFileAdapter;
import com.elrivio.lawyerSystem.client.bean.CancelContractFileResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * description:他方解约
 */
public class CancelContractFileFragment extends BaseFragment {
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Built in initView with an empty list; onNext clears it, fills it or appends to it.
     */
    private CancelContractFileAdapter mCancelContractFileAdapter;

    /**
     * One-based page to request next; onNext reads it when the reply arrives to choose between
     * replace and append, and onError steps it back.
     */
    private int mPageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cancel_contract_file;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; OtherFileFragment builds its adapter with the same item layout.
        mCancelContractFileAdapter = new CancelContractFileAdapter(getContext(), new ArrayList<>(), R.layout.item_other_sign_file_list);
        rvRecyclerView.setAdapter(mCancelContractFileAdapter);
    }

    @Override
    public void fetchData() {
        // Reset before the request so onNext treats the reply as the first page and replaces
        // rather than appends.
        mPageNum = 1;
        // Only here and in the retry handler is the full loading state shown; a pull-to-refresh
        // keeps the current rows on screen until the reply arrives.
        msvStatusView.showLoading();
        getFileListData();
    }

    /**
     * Requests page mPageNum and routes the reply to the adapter and status view; the callers must
     * set mPageNum before calling.
     */
    private void getFileListData() {
        LawyerServiceImp.getInstance()
                .cancelContractFile(mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CancelContractFileResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancelContractFileResult cancelContractFileResult) {
                        // For a first page, a non-empty list replaces all rows, and a null or
                        // empty one shows the empty state; for example, a refresh that returns 0
                        // items clears 40 loaded rows.
                        if (mPageNum == 1) {
                            if (cancelContractFileResult != null && cancelContractFileResult.getData() != null
                                    && cancelContractFileResult.getData().getList() != null && !cancelContractFileResult.getData().getList().isEmpty()) {
                                msvStatusView.showContent();
                                // Clearing first keeps a refresh from stacking the new page on top
                                // of the old rows.
                                mCancelContractFileAdapter.clear();
                                mCancelContractFileAdapter.addAll(cancelContractFileResult.getData().getList());
                            } else {
                                msvStatusView.showEmpty();
                                mCancelContractFileAdapter.clear();
                            }
                        } else if (cancelContractFileResult != null && cancelContractFileResult.getData() != null
                                && cancelContractFileResult.getData().getList() != null) {
                            msvStatusView.showContent();
                            // Position equals the current row count, so with 20 rows loaded page 2
                            // is inserted at index 20, after the existing rows.
                            mCancelContractFileAdapter.addAllAt(mCancelContractFileAdapter.getItemCount(),
                                    cancelContractFileResult.getData().getList());

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are finished because the same request serves refresh,
                        // load-more and retry, and the callback cannot tell which started it.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // A failed later page keeps the loaded rows, and the next load-more asks
                        // for it again.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            // A failed first page shows the error view, whose retry handler
                            // reloads page 1.
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh or load-more animation after a successful reply.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });

    }


    /**
     * Takes no arguments, so the fragment's state starts from the field defaults.
     */
    public static CancelContractFileFragment newInstance() {
        return new CancelContractFileFragment();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page so the reply replaces the list.
                mPageNum = 1;
                getFileListData();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so onNext sees a page above 1 and appends; after
                // page 1, the first load-more asks for page 2.
                ++mPageNum;
                getFileListData();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                // Shows the loading state over the error view while page 1 is fetched again.
                msvStatusView.showLoading();
                getFileListData();
            }
        });

    }
}
