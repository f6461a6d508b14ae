/*
 * Shows the hot-topic community list in a pull-to-refresh RecyclerView, paging through
 * LawyerServiceImp.getCommunityList and switching a MultiStatusView between loading, empty, error
 * and content. Every request goes through getListData. The inherited isRefresh flag, set by each
 * caller, decides whether the response replaces the rows or is appended, and mPageNum holds the
 * page to ask for. Resume, pull-down, retry and a successful like all restart at page 1, while
 * load-more moves on to the next page. Row callbacks from the adapter either open the comment list
 * for that entry or send a like request.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.os.Bundle;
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
import com.elrivio.lawyerSystem.client.adapter.HotspotListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.act.CommentListActivity;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 *   @desc : 热点话题
 */
public class HotspotFragment extends BaseFragment {

    /**
     * Creates a fragment with no arguments set.
     */
    public static HotspotFragment newInstance() {
        return new HotspotFragment();
    }

    /**
     * These three views are assigned by HotspotFragment_ViewBinding from the inflated layout and
     * set back to null when it unbinds.
     */
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    private HotspotListAdapter mHotspotListAdapter;

    /**
     * Page of the latest request, starting at 1; every full reload resets it to 1 and each
     * load-more raises it by one.
     */
    private int mPageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list; rows are added only by getListData's onNext.
        mHotspotListAdapter = new HotspotListAdapter(getContext(),new ArrayList<>(),R.layout.item_hotspot_list,false);
        rvRecyclerView.setAdapter(mHotspotListAdapter);
    }

    /**
     * Left empty because this fragment starts loading in onResume instead.
     */
    @Override
    public void fetchData() {

    }

    @Override
    public void initData() {
        super.initData();

        //进入页面展示加载图标
        msvStatusView.showLoading();

    }

    @Override
    public void onResume() {
        super.onResume();
        //请求接口
        isRefresh = true;
        // Runs on every resume, including the return from CommentListActivity, so the list is
        // rebuilt from page 1 each time the fragment comes back.
        mPageNum = 1;
        getListData(mPageNum);
    }

    @Override
    public void initListener() {
        super.initListener();

        //设置下拉刷新滑动事件
        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPageNum = 1;
                getListData(mPageNum);
            }
        });

        //设置上拉加载更多
        srlRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // After page 1 this asks for page 2, and because isRefresh is false, onNext
                // appends it instead of clearing the list.
                mPageNum++;
                getListData(mPageNum);
            }
        });

        //加载失败的时候点击重试
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                isRefresh = true;
                mPageNum = 1;
                getListData(mPageNum);
            }
        });


        mHotspotListAdapter.setOnItemChildViewClickListener(new HotspotListAdapter.OnItemChildViewClickListener() {
            @Override
            public void onComment(int position) {
                //点击评论实现跳转
                String communityId = mHotspotListAdapter.getDataAll().get(position).getId() + "";
                // The entry is read by adapter position, so the position must still index the
                // adapter's current data list.
                int give = mHotspotListAdapter.getDataAll().get(position).getGive();
                // The id is turned into its string form, so 42 becomes "42". The last argument is
                // true only when the entry's communityLog list is non-null and non-empty.
                CommentListActivity.toThisActivity(getActivity(),communityId,give,mHotspotListAdapter.getDataAll().get(position).getCommunityLog() != null && !mHotspotListAdapter.getDataAll().get(position).getCommunityLog().isEmpty());
            }

            // The adapter supplies only the id here; getLike reloads the whole list from page 1
            // once the request succeeds.
            @Override
            public void like(String id) {
                //点赞
                getLike(id);
            }
        });

    }

    /**
     * Subscribes on a new thread and delivers on the main thread, so the callbacks below can
     * update views directly.
     */
    private void getListData(int pageNum){
        LawyerServiceImp.getInstance().getCommunityList(
                    pageNum,10,1,
                "","","")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull CommunityResult communityResult) {

                        if(isRefresh){
                            // The adapter is cleared before the empty check, so an empty first
                            // page leaves no stale rows behind the empty view.
                            mHotspotListAdapter.clear();

                            if(communityResult == null || communityResult.getList() == null || communityResult.getList().isEmpty()){
                                msvStatusView.showEmpty();
                                return;
                            }

                            msvStatusView.showContent();

                            mHotspotListAdapter.addAll(communityResult.getList());
                        }else{
                            msvStatusView.showContent();

                            // Appends at the end of the list. With 10 rows shown, the new page is
                            // inserted starting at position 10. The content view is shown again
                            // here because an earlier onError may have switched to the error view.
                            mHotspotListAdapter.addAllAt(mHotspotListAdapter.getItemCount(),communityResult.getList());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both spinners are stopped because this same callback serves refresh and
                        // load-more.
                        srlRefreshLayout.finishRefresh();
                        srlRefreshLayout.finishLoadMore();

                        msvStatusView.showError();

                        // ErrorUtils turns the throwable into the text shown in the toast.
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                        // The spinners stop only when the stream ends, not in onNext.
                        srlRefreshLayout.finishRefresh();
                        srlRefreshLayout.finishLoadMore();
                    }
                });

    }

    /**
     * Sends a like for the given id. Success triggers a full reload, and onError does nothing.
     */
    private void getLike(String id){
        LawyerServiceImp.getInstance().like(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LikeResult likeResult) {

                        //重新请求接口
                        isRefresh = true;
                        // Reloading from page 1 clears the adapter, so any pages loaded beyond the
                        // first are dropped.
                        mPageNum = 1;
                        getListData(mPageNum);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the three ids bound in HotspotFragment_ViewBinding.
        return R.layout.fragment_community_hotspot;
    }
}
