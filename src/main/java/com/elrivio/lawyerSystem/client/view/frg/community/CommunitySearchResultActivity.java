/*
 * Shows paged community search results for a keyword under one of three categories, and lets the
 * user switch category, search again, load more pages and like items. toThisActivity passes
 * keyword and category in the intent. initView reads them, builds one adapter per category and
 * calls setTab to map the category to mCurrentIndex (which adapter and layout are shown) and
 * mSearchType (the type code sent to the server). getSearchData fetches pages of 10 on a new
 * thread and handles them on the main thread, replacing the list on a first page and appending on
 * later ones, with isRefresh and mPageNum telling which. Tab changes, new searches, retries and
 * likes all restart from page 1.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ArticleListAdapter;
import com.elrivio.lawyerSystem.client.adapter.HotspotListAdapter;
import com.elrivio.lawyerSystem.client.adapter.VideoRecommendListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.ArticleDetailActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommunitySearchResultActivity extends BaseActivity {
    private Activity self = this;
    private EditText etSearchView;
    private TabLayout tlTabView;
    private ImageView ivBackView;
    private ImageView ivSearchView;
    private SmartRefreshLayout srlRefreshView;
    private RecyclerView rvRecyclerView;
    private MultiStatusView msvStatusView;
    private VideoRecommendListAdapter mVideoRecommendListAdapter;
    private HotspotListAdapter mHotspotListAdapter;
    private ArticleListAdapter mArticleListAdapter;
    /**
     * Category text sent to the server; setTab rewrites anything other than 视频 or 文章 to 热点, and
     * tab selection later sets it from the tab's text.
     */
    private String category = "";
    /**
     * Search text sent with every page request; the search icon and keyboard action overwrite it
     * from the edit box before refreshing.
     */
    private String keyword;

    public static void toThisActivity(Activity act,String keyword,String category){
        Intent intent = new Intent(act,CommunitySearchResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyword",keyword);
        bundle.putString("category",category);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etSearchView = findViewById(R.id.et_search);

        // The extras replace both defaults when present; without extras category stays empty and
        // setTab turns it into 热点.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            keyword = bundle.getString("keyword");
            category = bundle.getString("category");
        }

        ivBackView = findViewById(R.id.iv_back);
        tlTabView = findViewById(R.id.tab_layout);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        msvStatusView = findViewById(R.id.msv_status_view);

        // The box starts with the keyword from the entry screen, so it can be edited and searched
        // again here.
        etSearchView.setText(keyword);
        ivSearchView = findViewById(R.id.iv_search);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);

        // All three adapters start empty and exist before any request; getSearchData attaches only
        // the one matching mCurrentIndex on a first page.
        mVideoRecommendListAdapter = new VideoRecommendListAdapter(self,new ArrayList<>(), R.layout.item_video_recommend);
        mHotspotListAdapter = new HotspotListAdapter(self,new ArrayList<>(), R.layout.item_hotspot_list,false);
        mArticleListAdapter = new ArticleListAdapter(self,new ArrayList<>(),R.layout.item_article_list);
        setTab();
    }

    // Index of the shown list: 0 hotspot, 1 video, 2 article
    private int mCurrentIndex = 0;
    // Type sent to the server: 1 hotspot, 2 article, 3 video
    private int mSearchType = 1;

    /**
     * Maps category to both indexes and then builds the tabs. Any unknown value, such as the "热门"
     * sent when no type was chosen, falls back to 热点 with index 0 and type 1. The 视频 tab is added
     * only for a video category, so the article tab sits at position 1 with two tabs and at
     * position 2 with three.
     */
    private void setTab() {
        if (category.equals("热点")){
            mCurrentIndex = 0;
            mSearchType = 1;
        }else if (category.equals("视频")){
            mCurrentIndex = 1;
            mSearchType = 3;
        }else if (category.equals("文章")){
            mCurrentIndex = 2;
            mSearchType = 2;
        }else {
            category = "热点";
            mCurrentIndex = 0;
            mSearchType = 1;
        }
        tlTabView.addTab(tlTabView.newTab().setText("热点"));
        // A 视频 tab sits between them only when the screen was opened for videos
        if (mCurrentIndex == 1){
            tlTabView.addTab(tlTabView.newTab().setText("视频"));
        }
        tlTabView.addTab(tlTabView.newTab().setText("文章"));
        // The article tab is the last one
        tlTabView.selectTab(tlTabView.getTabAt(mCurrentIndex == 2 ? tlTabView.getTabCount() - 1 : mCurrentIndex));
    }

    /**
     * Page last requested; load-more raises it before asking, and onError steps it back after a
     * failed later page.
     */
    private int mPageNum = 1;
    /**
     * True while the next reply should replace the list (a first page), false for a load-more
     * reply that appends.
     */
    private boolean isRefresh = true;
    // The latest list request. A new first page drops it, so an older reply never lands in the
    // new list.
    private Disposable mSearchDisposable;
    @Override
    public void initData() {
        super.initData();
        // The first load shows the loading view and asks for page 1 with the category and keyword
        // taken from the intent.
        msvStatusView.showLoading();
        isRefresh = true;
        mPageNum = 1;
        getSearchData(mPageNum);
    }

    @SuppressLint("AutoDispose")
    private void getSearchData(int pageNum) {
        // Asks for page pageNum with 10 rows, the server type code, an empty string, the category
        // text and the keyword; the reply is observed on the main thread because onNext changes
        // views.
        LawyerServiceImp.getInstance().getCommunityList(pageNum,10,mSearchType,"",category,keyword)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so refreshData can cancel this request before starting another.
                        mSearchDisposable = d;
                    }

                    @Override
                    public void onNext(CommunityResult communityResult) {
                        if (isRefresh){
                            // An empty first page shows the empty view and returns before any
                            // adapter is attached or filled.
                            if (communityResult == null|| communityResult.getList()== null || communityResult.getList().isEmpty()){
                                msvStatusView.showEmpty();
                                return;
                            }

                            msvStatusView.showContent();
                            List<CommunityResult.ListDTO> list = communityResult.getList();

                            // A first page also picks layout and adapter: hotspot and article rows
                            // use a vertical list, videos a two-column grid. Example: after
                            // switching to the 视频 tab, mCurrentIndex 1 attaches the grid and the
                            // video adapter.
                            switch (mCurrentIndex){
                                case 0:
                                    rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
                                    rvRecyclerView.setAdapter(mHotspotListAdapter);
                                    // Cleared before addAll because a retry reloads page 1 without
                                    // refreshData, so the old rows would otherwise stay and be
                                    // doubled.
                                    mHotspotListAdapter.clear();
                                    mHotspotListAdapter.addAll(list);
                                    break;
                                case 1:
                                    rvRecyclerView.setLayoutManager(new GridLayoutManager(self,2));
                                    rvRecyclerView.setAdapter(mVideoRecommendListAdapter);
                                    mVideoRecommendListAdapter.clear();
                                    mVideoRecommendListAdapter.addAll(list);
                                    break;
                                case 2:
                                    rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
                                    rvRecyclerView.setAdapter(mArticleListAdapter);
                                    mArticleListAdapter.clear();
                                    mArticleListAdapter.addAll(list);
                                    break;
                            }
                        }else if (communityResult != null && communityResult.getList() != null){
                            msvStatusView.showContent();

                            List<CommunityResult.ListDTO> list = communityResult.getList();

                            // Later pages are appended after the current last item of the active
                            // adapter; one without a list appends nothing.
                            switch (mCurrentIndex){
                                case 0:
                                    // Inserting at getItemCount places the new rows after the last
                                    // shown one. Example: 10 rows shown and 10 arriving gives rows
                                    // 0 to 19.
                                    mHotspotListAdapter.addAllAt(mHotspotListAdapter.getItemCount(),list);
                                    break;
                                case 1:
                                    mVideoRecommendListAdapter.addAllAt(mVideoRecommendListAdapter.getItemCount(),list);
                                    break;
                                case 2:
                                    mArticleListAdapter.addAllAt(mArticleListAdapter.getItemCount(),list);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed later page keeps the shown rows, and the next load-more asks
                        // for it again.
                        if (mPageNum > 1){
                            // Example: load-more raised mPageNum to 3; on failure it returns to 2,
                            // so the next load-more asks for page 3 again.
                            mPageNum--;
                        }else {
                            // A failed first page replaces the list with the error view, whose
                            // retry button reloads page 1.
                            msvStatusView.showError();
                        }
                        // Ends the load-more spinner on failure, as onComplete does on success.
                        srlRefreshView.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads page 1 without clearing the adapters; the first-page branch of
                // onNext clears the active one before filling it.
                isRefresh = true;
                msvStatusView.showLoading();
                mPageNum = 1;
                getSearchData(mPageNum);
            }
        });

        tlTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's own text becomes the category sent to the server and picks both
                // indexes with the same mapping setTab uses; a text matching none of the three
                // leaves the previous indexes.
                category = tab.getText().toString().trim();
                if (category.equals("热点")){
                    mSearchType = 1;
                    mCurrentIndex = 0;
                }else if (category.equals("视频")){
                    mSearchType = 3;
                    mCurrentIndex = 1;
                }else if (category.equals("文章")){
                    mSearchType = 2;
                    mCurrentIndex = 2;
                }

                // Restarting through refreshData cancels any running request, so a reply for the
                // old category cannot fill the new list.
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        ivSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // keyword is stored before the empty check, so after an empty entry later tab
                // changes and load-mores search with an empty keyword.
                keyword = etSearchView.getText().toString();

                if (keyword.isEmpty()){
                    ToastUtils.showShort("请输入搜索内容");
                    return;
                }

                hideInputMethod();
                // A new keyword keeps the current tab and its category and reloads from page 1.
                refreshData();
            }
        });
        etSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rule as the entry screen: IME_ACTION_SEARCH, or IME_NULL with a key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL && event != null) {
                    // Same handling as the search icon: store the keyword, stop on empty input,
                    // otherwise hide the keyboard and reload.
                    keyword = etSearchView.getText().toString();
                    if (keyword.isEmpty()){
                        ToastUtils.showShort("请输入搜索内容");
                        return true;
                    }
                    hideInputMethod();
                    refreshData();
                    return true;
                }

                return false;
            }
        });

        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isRefresh false makes onNext append. mPageNum is raised before the call, so the
                // request asks for the page after the last one shown.
                isRefresh = false;
                getSearchData(++mPageNum);
            }
        });

        mVideoRecommendListAdapter.setOnItemClickListener(new OnItemClickListener<CommunityResult.ListDTO>() {
            @Override
            public void onItemClick(View view, CommunityResult.ListDTO itemData, int pos) {
            }
        });

        mArticleListAdapter.setOnItemClickListener(new OnItemClickListener<CommunityResult.ListDTO>() {
            @Override
            public void onItemClick(View view, CommunityResult.ListDTO itemData, int pos) {
                // Opens the article detail with the item's getGive value, whether its community
                // log is non-empty, and its id.
                ArticleDetailActivity.toThisActivity(self, itemData.getGive(),
                        (itemData.getCommunityLog()!= null && !itemData.getCommunityLog().isEmpty()),
                        itemData.getId());
            }
        });

        mHotspotListAdapter.setOnItemChildViewClickListener(new HotspotListAdapter.OnItemChildViewClickListener() {
            @Override
            public void onComment(int position) {
            }

            @Override
            public void like(String id) {
                // Likes from both hotspot and article rows go through getLike.
                getLike(id);
            }
        });

        mArticleListAdapter.setOnItemChildClickListener(new ArticleListAdapter.OnItemChildClickListener() {
            @Override
            public void onComment() {
            }

            @Override
            public void like(String id) {
                getLike(id);
            }
        });

    }

    @SuppressLint("AutoDispose")
    private void getLike(String id) {
        LawyerServiceImp.getInstance().like(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LikeResult likeResult) {
                        isRefresh = true;
                        refreshData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Drops the request still on its way and clears all three adapters so no list keeps items
     * from another category or keyword, then restarts from page 1 behind the loading view.
     */
    private void refreshData() {
        if (mSearchDisposable != null){
            mSearchDisposable.dispose();
        }

        if (mHotspotListAdapter != null){
            mHotspotListAdapter.clear();
        }

        if (mVideoRecommendListAdapter != null){
            mVideoRecommendListAdapter.clear();
        }

        if (mArticleListAdapter != null){
            mArticleListAdapter.clear();
        }

        // isRefresh and mPageNum are reset before the request, so its reply takes the first-page
        // branch and the next load-more asks for page 2.
        msvStatusView.showLoading();
        isRefresh = true;
        mPageNum = 1;
        getSearchData(mPageNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_community_search_result;
    }
}
