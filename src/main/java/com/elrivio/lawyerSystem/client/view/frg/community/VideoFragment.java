/*
 * Shows community videos in a vertical list that snaps one item at a time, with pull-to-refresh,
 * load-more, like, comment and share actions. Every load goes through getListData: callers first
 * set isRefresh and mPageNum, and the result then either replaces the list (page 1) or is
 * appended, while the status view switches between loading, content, empty and error. Playback
 * follows the snapped item: when scrolling settles on a new position, all players are released and
 * the snapped item's player is started. Leaving the page, onPause and a local "stop_play"
 * broadcast pause playback. initView creates the layout manager, snap helper and adapter that the
 * listeners and callbacks use, so it must have run first.
 */
package com.elrivio.lawyerSystem.client.view.frg.community;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CommunityVideoListAdapter;
import com.elrivio.lawyerSystem.client.bean.CommunityResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.utils.WxShareUtils;
import com.elrivio.lawyerSystem.client.view.act.CommentListActivity;
import com.elrivio.lawyerSystem.client.view.dialog.ShareBottomSheetDialog;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnLoadScrollListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 视频列表
 */
public class VideoFragment extends BaseFragment {

    /**
     * Filled in by VideoFragment_ViewBinding from the fragment's layout, and set back to null by
     * its unbind.
     */
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;

    /**
     * Used with mSnapHelper to find the one item view snapped into place, both for starting
     * playback and for updating likes.
     */
    private LinearLayoutManager mLayoutManager;
    private PagerSnapHelper mSnapHelper;
    private CommunityVideoListAdapter mCommunityVideoListAdapter;
    /**
     * Page last requested, starting at 1. Refresh and retry reset it to 1, load-more adds one
     * before asking, and a failed later page takes the one back.
     */
    private int mPageNum = 1;

    /**
     * Kept so onDestroy can unregister from the same manager. It stays null until
     * registerBroadcastReceiver runs from initView.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private StopPlayVideoBroadcastReceiver mStopPlayVideoBroadcastReceiver;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }


    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The first load shows the loading state and asks for page 1 as a refresh, so the result
     * replaces whatever the adapter holds.
     */
    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        isRefresh = true;
        mPageNum = 1;
        getListData(mPageNum);
    }

    /**
     * The request runs on a new thread and results come back on the main thread, because onNext
     * and onError change views. onNext reads isRefresh when the result arrives to choose between
     * replacing and appending.
     */
    private void getListData(int pageNum) {
        // Requests the given page with 10 items per page.
        LawyerServiceImp.getInstance().getCommunityList(pageNum, 10, 3, "", "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommunityResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the inherited mDisposables collection.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(CommunityResult communityResult) {
                        // The list is cleared before the empty check, so a null or empty first
                        // page leaves an empty adapter behind the empty view.
                        if (isRefresh) {
                            mCommunityVideoListAdapter.clear();
                            // 数据为空判空
                            if (communityResult == null || communityResult.getList() == null || communityResult.getList().isEmpty()) {
                                // 显示空页面
                                msvStatusView.showEmpty();
                                return;
                            }
                            msvStatusView.showContent();
                            mCommunityVideoListAdapter.addAll(communityResult.getList());

                        } else if (communityResult != null && communityResult.getList() != null) {
                            msvStatusView.showContent();
                            // Appends at the current end, so items already shown keep their
                            // positions. A later page without a list appends nothing.
                            mCommunityVideoListAdapter.addAllAt(mCommunityVideoListAdapter.getItemCount(), communityResult.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Also stopped here, because an Observer that fails gets onError instead
                        // of onComplete.
                        srlRefreshLayout.finishRefresh();
                        // A failed later page keeps the shown videos, and the next load-more asks
                        // for it again (the parameter is the page asked for).
                        if (pageNum > 1) {
                            mPageNum--;
                        } else {
                            // A failed first page replaces the whole screen with the error state,
                            // and its retry button loads page 1 again.
                            msvStatusView.showError();
                        }

                        ToastUtils.showShort(ErrorUtils.errorHandle(e));

                    }

                    @Override
                    public void onComplete() {
                        srlRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * A vertical LinearLayoutManager together with a PagerSnapHelper makes each scroll settle on a
     * single item, like turning pages.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvRecyclerView.setLayoutManager(mLayoutManager);
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(rvRecyclerView);

        // Starts empty; getListData fills it.
        mCommunityVideoListAdapter = new CommunityVideoListAdapter(getContext(), new ArrayList<>(), R.layout.item_community_video_list);
        rvRecyclerView.setAdapter(mCommunityVideoListAdapter);

        // Registered here and unregistered in onDestroy.
        registerBroadcastReceiver();
    }


    /**
     * 注册视频停止播放的广播接收器
     */
    private void registerBroadcastReceiver() {
        // Listens only for the app-local "stop_play" action.
        mStopPlayVideoBroadcastReceiver = new StopPlayVideoBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("stop_play");
        // 获取LocalBroadcastManager实例
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        mLocalBroadcastManager.registerReceiver(mStopPlayVideoBroadcastReceiver, intentFilter);
    }

    /**
     * Pauses the current player each time a "stop_play" local broadcast is received.
     */
    private class StopPlayVideoBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 暂停播放
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDialog(String videoUrl, String title, String description) {
        // A new dialog is built on each call, and the share listener is attached right after
        // showing it.
        ShareBottomSheetDialog shareDialog = new ShareBottomSheetDialog(getContext());
        if (shareDialog.isShowing()) {
            shareDialog.dismiss();
        } else {
            shareDialog.show();
        }
        shareDialog.setOnShareClickListener(new ShareBottomSheetDialog.OnShareClickListener() {
            @Override
            public void onWxTimeline() {
                // Same call as onWxSession except the last argument, which is 1 here and 0 there.
                WxShareUtils
                        .getInstance(getContext())
                        .shareVideo(videoUrl, title, description, null, 1);
            }

            @Override
            public void onWxSession() {
                WxShareUtils
                        .getInstance(getContext())
                        .shareVideo(videoUrl, title, description, null, 0);
            }
        });
    }

    /**
     * Sends a like request for the given id. A successful reply updates the icon and count on the
     * item view snapped into place when the reply arrives, which is found through mSnapHelper.
     */
    @SuppressLint("AutoDispose")
    private void getLike(String communityId) {
        LawyerServiceImp.getInstance().like(communityId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(LikeResult likeResult) {
                        if (likeResult == null || likeResult.getData() == null) {
                            ToastUtils.showShort("点赞失败");
                            return;
                        }
                        // 获取当前显示的item
                        View snapView = mSnapHelper.findSnapView(mLayoutManager);
                        // 获取当前item的ViewHolder
                        RecyclerView.ViewHolder childViewHolder = rvRecyclerView.getChildViewHolder(snapView);
                        // Only a GoViewHolder gives access to the item's child views by id.
                        if (childViewHolder != null && childViewHolder instanceof GoViewHolder) {
                            GoViewHolder holder = (GoViewHolder) childViewHolder;
                            // 更新点赞图标和点赞数
                            ImageView likeImageView = (ImageView) holder.getView(R.id.iv_like);
                            // Status 1 shows ic_aixin1. Any other status shows ic_aixin2.
                            likeImageView.setImageResource(likeResult.getData().getLikeStatus() == 1 ? R.drawable.ic_aixin1 : R.drawable.ic_aixin2);
                            TextView tvLikeCount = (TextView) holder.getView(R.id.tv_like_count_);
                            // The count is read back from the displayed text, not from the data.
                            // For example, "12" becomes "13" when the status is 1 and "11"
                            // otherwise.
                            int likeCount = Integer.parseInt(tvLikeCount.getText().toString());
                            tvLikeCount.setText((likeResult.getData().getLikeStatus() == 1 ? ++likeCount : --likeCount) + "");
                        }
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
    public void initListener() {
        super.initListener();

        srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 without the loading view, so the current list
                // stays visible until the new result replaces it.
                isRefresh = true;
                mPageNum = 1;
                getListData(mPageNum);
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to the loading view, then reloads page 1 as a refresh.
                msvStatusView.showLoading();
                isRefresh = true;
                mPageNum = 1;
                getListData(mPageNum);
            }
        });

        mCommunityVideoListAdapter.setOnItemClickListener(new CommunityVideoListAdapter.OnChildItemClickListener() {
            @Override
            public void onLike(String communityId, int likeCount) {
                getLike(communityId);
            }

            @Override
            public void onComment(String communityId) {
                // Opens the comment list for this item, passing like_count as -1 and is_like as
                // false.
                Bundle bundle = new Bundle();
                bundle.putString("community_id", communityId);
                bundle.putInt("like_count", -1);
                bundle.putBoolean("is_like", false);
                startActivity(CommentListActivity.class, bundle);
            }

            @Override
            public void onShare(String videoUrl, String title, String description) {
                showShareDialog(videoUrl, title, description);
            }
        });

        // When scrolling stops, the snapped position is compared with currentPosition. For
        // example, moving from item 0 to item 1 releases every player and starts item 1. A drag
        // that settles back on item 0 restarts nothing.
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取当前显示的item
                    View snapView = mSnapHelper.findSnapView(mLayoutManager);
                    // 获取当前item的position
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    if (currentPosition != position) {
                        // 停止已经播放的 video
                        JZVideoPlayerStandard.releaseAllVideos();
                        // 播放当前选中position的视频
                        // 获取当前item的ViewHolder
                        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(snapView);
                        if (childViewHolder != null && childViewHolder instanceof GoViewHolder) {
                            ((JZVideoPlayerStandard) ((GoViewHolder) childViewHolder).getView(R.id.js_video_view)).startVideo();
                        }
                    }
                    // Stored even when unchanged, so the next idle event compares against the item
                    // now on screen.
                    currentPosition = position;
                }
            }
        });

        // Sets isRefresh to false so the result is appended. After page 1, for example, this asks
        // for page 2.
        rvRecyclerView.addOnScrollListener(new OnLoadScrollListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                mPageNum += 1;
                getListData(mPageNum);
            }
        });

    }

    /**
     * Adapter position of the item whose video was last started by scrolling. It starts at 0, the
     * first item.
     */
    private int currentPosition = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_video;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hidden case acts: playback is paused when the user switches away from this
        // page.
        if (isVisibleToUser) {
            // 切换到当前页面
        } else {
            // 切换到其他页面
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Skipped when initView never ran, since only registerBroadcastReceiver sets the manager.
        if (mLocalBroadcastManager != null) {
            // 取消注册广播
            mLocalBroadcastManager.unregisterReceiver(mStopPlayVideoBroadcastReceiver);
        }
        super.onDestroy();
    }
}
