/*
 * Shows a paged news list in a pull-to-refresh RecyclerView, loading pages through
 * LawyerServiceImp.getNewsList and switching a MultiStatusView between loading, empty, error and
 * content. mPageNum is the only paging state: fetchData, retry and pull-down set it to 1,
 * load-more raises it, and a failed later page lowers it again. getListData's response handler
 * checks mPageNum == 1 to choose between replacing and appending rows. Tapping a row opens its
 * details text in CommonWebActivity, or shows a toast when the text is empty.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.NewsListAdapter;
import com.elrivio.lawyerSystem.client.bean.NewsListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 *   @desc : 新闻列表
 */
public class NewsFragment extends BaseFragment {

    /**
     * Creates a fragment with no arguments set.
     */
    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    /**
     * Bound by NewsFragment_ViewBinding. The field is named srlRefreshView even though the view id
     * is srl_refresh_layout.
     */
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private NewsListAdapter mNewsListAdapter;

    /**
     * Page of the latest request; the value 1 makes the next response replace the list instead of
     * extending it.
     */
    private int mPageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNewsListAdapter = new NewsListAdapter(getContext(),new ArrayList<>(),R.layout.item_news_list);
        rvRecyclerView.setAdapter(mNewsListAdapter);

    }

    @Override
    public void fetchData() {
        //进入页面展示加载图标
        msvStatusView.showLoading();

        // Resetting to 1 makes onNext treat the response as a fresh first page and clear the old
        // rows.
        mPageNum = 1;
        //请求接口
        getListData(mPageNum);
    }

    /**
     * Issues one request for the given page off the main thread and delivers the result on the
     * main thread, where the views are updated.
     */
    @SuppressLint("AutoDispose")
    private void getListData(int pageNum){
        LawyerServiceImp.getInstance().getNewsList(pageNum,10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsListResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewsListResult newsListResult) {

                        // Branches on the field rather than the pageNum argument, so the current
                        // page counter decides whether rows are replaced or appended.
                        if(mPageNum == 1){
                            mNewsListAdapter.clear();

                            // A null result, null data, null list or empty list all count as no
                            // results. The adapter has already been cleared at this point.
                            if(newsListResult == null || newsListResult.getData() == null || newsListResult.getData().getList() == null || newsListResult.getData().getList().isEmpty()){
                                msvStatusView.showEmpty();
                                return;
                            }

                            msvStatusView.showContent();

                            mNewsListAdapter.addAll(newsListResult.getData().getList());
                        }else if(newsListResult != null && newsListResult.getData() != null && newsListResult.getData().getList() != null){
                            msvStatusView.showContent();

                            // Appends after the current last row. With 10 rows shown, page 2
                            // starts at position 10. A later page without data or list appends
                            // nothing.
                            mNewsListAdapter.addAllAt(mNewsListAdapter.getItemCount(),newsListResult.getData().getList());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();

                        // A failed later page keeps the loaded rows, and the next load-more asks
                        // for it again.
                        if(mPageNum > 1){
                            mPageNum--;
                        }else{
                            // Only a failed first page switches to the error view, and its retry
                            // button reloads from page 1.
                            msvStatusView.showError();
                        }

                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                        // Stops whichever spinner is running once the stream ends.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();

        //加载失败的时候点击重试
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();

                mPageNum = 1;
                //请求接口
                getListData(mPageNum);
            }
        });

        //设置下拉刷新滑动事件
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                //请求接口
                getListData(mPageNum);
            }
        });

        //设置上拉加载更多
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the call, and onError lowers it if that page fails; a
                // failed page 3 leaves mPageNum at 2.
                mPageNum++;
                //请求接口
                getListData(mPageNum);
            }
        });


        mNewsListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // The cast requires the adapter to pass NewsListResult.DataDTO.ListDTO items as
                // the click data.
                String details = ((NewsListResult.DataDTO.ListDTO) data).getDeatils();
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // shows the toast instead of opening the page.
                if(TextUtils.isEmpty(details)){
                    ToastUtils.showShort("暂无详情");
                }else {
                    CommonWebActivity.toThisActivity(getActivity(),details);
                }
            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_news;
    }
}
