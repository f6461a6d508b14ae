/*
 * Searches agreement items by keyword and shows them in a two-column grid that loads ten items per
 * page. A search from the keyboard stores the keyword and resets the page to 1. Load-more moves to
 * the next page, and the status view's retry starts again from page 1. Every path ends in
 * getSearchData, which sends the stored keyword and page number to the service. The page number at
 * the time the response arrives decides whether the grid is replaced or appended to. Tapping an
 * item opens the detail screen with that item's goodsSn.
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ModelAgreementCategoryRightAdapter;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.widgets.SearchEditText;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SearchModelAgreementActivity extends BaseActivity {
    private SearchEditText etSearchView;
    private TextView tvCancelView;
    private MultiStatusView msvStatusView;
    private SmartRefreshLayout srlRefreshView;
    private RecyclerView rvRecyclerView;
    private Activity self = this;
    /**
     * One-based page number shared by all request paths. Load-more raises it before the request,
     * and a failed later page lowers it again, so the next load-more asks for the same page.
     */
    private int mPageNum = 1;//页码
    private ModelAgreementCategoryRightAdapter mModelAgreementCategoryRightAdapter;
    /**
     * Set only by the search action, so load-more and retry repeat the last submitted keyword.
     * Before any search it is empty, and a retry then queries with an empty keyword.
     */
    private String mKeyword = ""; //搜索内容

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        msvStatusView = findViewById(R.id.msv_status_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        tvCancelView = findViewById(R.id.tv_cancel);
        etSearchView = findViewById(R.id.et_search);

        rvRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
        // The adapter starts empty. Its rows come only from getSearchData, so every item in it is
        // a ListDTO.
        mModelAgreementCategoryRightAdapter = new ModelAgreementCategoryRightAdapter(self, new ArrayList<>(), R.layout.item_model_agreement_category_right);
        rvRecyclerView.setAdapter(mModelAgreementCategoryRightAdapter);


    }

    @Override
    public void initListener() {
        super.initListener();
        tvCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raising the page first makes onNext see a value above 1 and append. For example,
                // after the first page the next load-more requests page 2.
                mPageNum++;
                getSearchData();
            }
        });
        mModelAgreementCategoryRightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // This cast relies on the adapter holding only ListDTO items, which holds because
                // onNext adds nothing else.
                ModelAgreementCategoryRightResult.DataDTO.ListDTO listDTO = (ModelAgreementCategoryRightResult.DataDTO.ListDTO) data;
                Bundle bundle = new Bundle();
                bundle.putString("goodsSn", listDTO.getGoodsSn());
                startActivity(ModelAgreementDetailActivity.class, bundle);
            }
        });
        etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the widget's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // The soft keyboard passes a null event; a hardware Enter searches on its down event and
                    // only consumes the up one.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String content = etSearchView.getText().toString();
                        mKeyword = content;
                        // Empty input still clears the stored keyword and the grid, but sends no
                        // request and leaves the status view as it was.
                        if (content.isEmpty()) {
                            toast("\u8bf7\u8f93\u5165\u641c\u7d22\u5185\u5bb9");
                            mModelAgreementCategoryRightAdapter.clear();
                            return true;
                        }
                        KeyboardUtils.hideSoftInput(self);
                        // Resetting to page 1 makes the response replace the grid instead of
                        // appending to stale results.
                        mPageNum = 1;
                        getSearchData();
                        return true;
                    }
                    // This consumes the up event of a hardware Enter so it does not start a second
                    // search.
                    return true;
                }
                return false;
            }
        });

        // Retry repeats the stored keyword from its first page.
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                getSearchData();
            }
        });
    }

    private void getSearchData() {
        // The first two arguments are empty strings; the keyword, page and a page size of 10
        // follow. The call runs on a new thread, and results come back on the main thread because
        // the callbacks update views.
        LawyerServiceImp.getInstance().getModelAgreementCategoryRight("", "", mKeyword, mPageNum, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ModelAgreementCategoryRightResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ModelAgreementCategoryRightResult result) {
                        // mPageNum is read when the response arrives, not when the request was
                        // made.
                        if (mPageNum == 1) {
                            mModelAgreementCategoryRightAdapter.clear();
                            // A missing result, data or list, or an empty list, on the first page
                            // shows the empty view.
                            if (result == null || result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                                msvStatusView.showEmpty();
                                mModelAgreementCategoryRightAdapter.clear();
                            } else {
                                msvStatusView.showContent();
                                mModelAgreementCategoryRightAdapter.addAll(result.getData().getList());
                            }
                        } else if (result != null && result.getData() != null && result.getData().getList() != null) {
                            // Later pages are added after the last current row. A missing list
                            // adds nothing and leaves the status view unchanged.
                            mModelAgreementCategoryRightAdapter.addAllAt(mModelAgreementCategoryRightAdapter.getItemCount(), result.getData().getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page is asked for again by the next load-more; a failed
                        // search shows the error view with its retry. Both error and completion
                        // end the load-more state, so the footer never stays stuck loading.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            msvStatusView.showError();
                        }
                        srlRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_model_agreement;
    }

    @Override
    public boolean isStatusBar() {
        return true;
    }
}
