/*
 * Shows the community article list with pull-to-refresh and paging. Every load goes through
 * getListData, which requests page mPageNum with fixed arguments 10, 2 and three empty strings. On
 * the main thread it either replaces the rows or appends them, depending on isRefresh. Callers
 * must set isRefresh and mPageNum before calling it. The first fetch, pull-to-refresh, the retry
 * button and a successful like all restart at page 1, while load-more moves one page forward.
 * Tapping a row opens ArticleDetailActivity, and the like button sends a like request.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.annotation.SuppressLint;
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
import com.elrivio.lawyerSystem.client.adapter.ArticleListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.ArticleDetailActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ArticleFragment extends BaseFragment {

	@BindView(R.id.rv_recycler_view)
	RecyclerView      rvRecyclerView;
	@BindView(R.id.msv_status_view)
	MultiStatusView   msvStatusView;
	@BindView(R.id.srl_refresh_layout)
	SmartRefreshLayout srlRefreshLayout;

	private ArticleListAdapter mArticleListAdapter;

	/**
	 * isRefresh picks replace versus append in onNext. mPageNum holds the page most recently
	 * requested.
	 */
	private boolean isRefresh = true;
	private int     mPageNum  = 1;

	public static ArticleFragment newInstance() {
		return new ArticleFragment();
	}

	@Override
	public void fetchData() {
		// The loading state is shown only here and on retry; pull-to-refresh relies on the refresh
		// header instead.
		msvStatusView.showLoading();
		isRefresh = true;
		mPageNum = 1;
		getListData(mPageNum);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The adapter starts empty and is filled only by getListData results.
		mArticleListAdapter = new ArticleListAdapter(getContext(), new ArrayList<>(), R.layout.item_article_list);
		rvRecyclerView.setAdapter(mArticleListAdapter);
	}

	@SuppressLint("AutoDispose")
	private void getListData(int page) {
		// The request runs on a new thread, and results are delivered on the main thread, so
		// adapter and status-view changes happen there.
		LawyerServiceImp.getInstance()
						.getCommunityList(page, 10, 2, "", "", "")
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<CommunityResult>() {
							@Override
							public void onSubscribe(Disposable d) {
								// Each subscription is kept in the base fragment's mDisposables
								// collection.
								mDisposables.add(d);
							}

							@Override
							public void onNext(CommunityResult result) {
								// A refresh clears the rows before looking at the result, so an
								// empty or null page 1 leaves an empty list with the empty state
								// shown.
								if (isRefresh) {
									mArticleListAdapter.clear();
									if (result == null || result.getList() == null || result.getList().isEmpty()) {
										msvStatusView.showEmpty();
										return;
									}
									msvStatusView.showContent();
									mArticleListAdapter.addAll(result.getList());
								} else if (result != null && result.getList() != null) {
									msvStatusView.showContent();
									// New rows are appended after the current last row; a later
									// page without a list appends nothing.
									mArticleListAdapter.addAllAt(mArticleListAdapter.getItemCount(), result.getList());
								}
							}

							@Override
							public void onError(Throwable e) {
								// A failed later page keeps the loaded rows, and the next
								// load-more asks for it again.
								if (mPageNum > 1) {
									// Example: load-more raises mPageNum to 3, the request fails,
									// and it drops back to 2, so the next load-more asks for 3
									// again.
									mPageNum--;
								} else {
									// Only a failed page-1 load shows the error view, whose retry
									// button starts again from page 1.
									msvStatusView.showError();
								}
								// The same callback serves both gestures, so both are finished and
								// whichever one is running stops its indicator.
								srlRefreshLayout.finishRefresh();
								srlRefreshLayout.finishLoadMore();
							}

							@Override
							public void onComplete() {
								srlRefreshLayout.finishRefresh();
								srlRefreshLayout.finishLoadMore();
							}
						});
	}

	@Override
	public void initListener() {
		super.initListener();
		srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				isRefresh = true;
				mPageNum = 1;
				getListData(mPageNum);
			}
		});
		srlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				isRefresh = false;
				// The page number advances before the request and is rolled back on error.
				mPageNum += 1;
				// isRefresh is false here, so onNext appends this page after the existing rows.
				getListData(mPageNum);
			}
		});
		mArticleListAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, Object data, int position) {
				CommunityResult.ListDTO detail = (CommunityResult.ListDTO) data;
				// The second argument is true only when the row's community log list is non-null
				// and non-empty.
				ArticleDetailActivity.toThisActivity(getActivity(), detail.getGive(), detail.getCommunityLog() == null || detail.getCommunityLog().isEmpty() ? false : true, detail.getId() );
			}
		});
		msvStatusView.setRetryClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				msvStatusView.showLoading();
				// Retry resets to page 1 in replace mode, the same as the first fetch.
				isRefresh = true;
				mPageNum = 1;
				getListData(mPageNum);
			}
		});
		mArticleListAdapter.setOnItemChildClickListener(new ArticleListAdapter.OnItemChildClickListener() {
			@Override
			public void like(String communityId) {
				getLike(communityId);
			}

			@Override
			public void onComment() {

			}
		});
	}

	private void getLike(String communityId) {
		LawyerServiceImp.getInstance()
						.like(communityId)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<LikeResult>() {
							@Override
							public void onSubscribe(Disposable d) {
								mDisposables.add(d);
							}

							@Override
							public void onNext(LikeResult result) {
								// After a successful like the whole list reloads from page 1, so
								// pages loaded beyond the first are dropped. A failed like changes
								// nothing on screen.
								isRefresh = true;
								mPageNum = 1;
								getListData(mPageNum);
							}

							@Override
							public void onError(Throwable e) {

							}

							@Override
							public void onComplete() {

							}
						});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_community_article;
	}
}
