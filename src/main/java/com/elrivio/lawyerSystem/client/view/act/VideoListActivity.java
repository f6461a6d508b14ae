/*
 * Shows a lawyer's videos as a vertical pager where one item fills the screen and plays at a time.
 * The caller passes the lawyer id, page number, start index and the already loaded list through
 * the Intent built by toThisActivity. initView builds the RecyclerView with a PagerSnapHelper and
 * jumps to the start index. initListener must run after it, because it uses the adapter: it starts
 * the snapped item's player when scrolling settles and loads the next page when the end is
 * reached. Like, comment and share taps from the adapter go to a like request, the comment screen
 * or a share dialog.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.LawyerVideoListAdapter;
import com.elrivio.lawyerSystem.client.bean.GetLawyerVideoListResult;
import com.elrivio.lawyerSystem.client.bean.LikeResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.utils.WxShareUtils;
import com.elrivio.lawyerSystem.client.view.dialog.ShareBottomSheetDialog;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;
import com.elrivio.lawyersystem.common.adapter.callback.OnLoadScrollListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表页，上下翻页形式，每个item为视频，视频播放
 */
public class VideoListActivity extends BaseActivity {

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout; /**上下刷新控件*/
    /**
     * Created in initView and used by initListener and getListData, so initView has to run before
     * either of them.
     */
    private LawyerVideoListAdapter mLawyerVideoListAdapter;
    private Activity self = this;
    /**
     * Page of the list passed in. Load-more increments it before each request, so if the screen
     * opens with page_num 2, the first fetch asks for page 3.
     */
    private int mPageNum = 0;
    private List<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> mVideoList;
    private String mLawyerId = "";
    /**
     * Adapter position treated as the playing item. After each settled scroll it is compared with
     * the snapped position to decide whether to switch players.
     */
    private int currentPosition = 0;
    private PagerSnapHelper mSnapHelper; //分页控件
    private LinearLayoutManager mLayoutManager;//线性列表管理器

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black, R.color.black, 1.0f)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false)//状态栏深色字体化
                .fitsSystemWindows(true)
                .init();
        // Reads the keys written by toThisActivity. Missing keys fall back to index 0, page 0 and
        // an empty lawyer id. With no extras at all, mVideoList stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentPosition = bundle.getInt("index", 0);/**获取主界面传过来的当前播放的是哪一个视频的index*/
            mPageNum = bundle.getInt("page_num", 0);
            mLawyerId = bundle.getString("lawyer_id", "");
            mVideoList = (List<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs>) bundle.getSerializable("info");/**获取主界面传过来的播放的那个视频列表*/
        }
        mLayoutManager = new LinearLayoutManager(self);
        rvRecyclerView.setLayoutManager(mLayoutManager);
        // The snap helper stops every fling with exactly one item aligned, which gives the
        // page-at-a-time feel. The same helper is later asked via findSnapView which item is on
        // screen.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(rvRecyclerView);
        mLawyerVideoListAdapter = new LawyerVideoListAdapter(self, mVideoList, R.layout.item_community_video_list);
        rvRecyclerView.setAdapter(mLawyerVideoListAdapter);
        // currentPosition already holds this index, so the scroll listener treats this item as the
        // current one.
        rvRecyclerView.scrollToPosition(currentPosition);/**跳到播放的那个视频的位置*/
    }

    @Override
    public void initData() {
        super.initData();
        // 视频列表已通过Intent传入，此处不再请求
    }

    /**
     * 获取视频列表数据
     */
    private void getListData() {
        // Requests page mPageNum for mLawyerId on a new thread and delivers the callbacks on the
        // main thread, where the views are touched.
        LawyerServiceImp.getInstance()
                .getLawyerVideoList(mLawyerId, mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLawyerVideoListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetLawyerVideoListResult result) {
                        msvStatusView.showContent();
                        // Inserting at the current item count appends the new page, so the
                        // positions of items already shown, including currentPosition, stay the
                        // same.
                        mLawyerVideoListAdapter.addAllAt(mLawyerVideoListAdapter.getItemCount(), result.getData().getList().getList());/**追加到视频列表末尾*/
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishRefresh is called on both error and completion, so the refresh
                        // indicator stops whichever way the request ends.
                        srlRefreshLayout.finishRefresh();
                        msvStatusView.showError();
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {
                        srlRefreshLayout.finishRefresh();
                    }
                });
    }

    //这个页面的入口，传入律师id、页号、当前视频位置和视频列表
    public static void toThisActivity(Context context, String lawyer_id, int page_num, int index, List<GetLawyerVideoListResult.DataDTO.ListDTO.ListDTOs> info) {
        // The bundle keys must match those read in initView. The list is passed as Serializable,
        // so its element type has to be serializable.
        Intent mIntent = new Intent(context, VideoListActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("index", index);/**播放的视频号*/
        mBundle.putInt("page_num", page_num); /**页号*/
        mBundle.putString("lawyer_id", lawyer_id);/**律师id*/
        mBundle.putSerializable("info", (Serializable) info);/**该律师的视频列表信息*/
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    private void showShareDialog(String videoUrl, String title, String desc) {
        // A new dialog is built on every call, so isShowing is false here and the dialog is shown.
        // The share listener is attached after show.
        ShareBottomSheetDialog shareBottomSheetDialog = new ShareBottomSheetDialog(self);
        if (shareBottomSheetDialog.isShowing()) {
            shareBottomSheetDialog.dismiss();
        } else {
            shareBottomSheetDialog.show();
        }
        shareBottomSheetDialog.setOnShareClickListener(new ShareBottomSheetDialog.OnShareClickListener() {
            @Override
            public void onWxTimeline() {
                // 1：分享到朋友圈
                WxShareUtils.getInstance(self).shareVideo(videoUrl, title, desc, null, 1);
            }

            @Override
            public void onWxSession() {
                // 0：分享给好友
                WxShareUtils.getInstance(self).shareVideo(videoUrl, title, desc, null, 0);
            }
        });
    }

    @SuppressLint("AutoDispose")
    private void getLike(String id) {
        // Sends a like request for the item id. The returned likeStatus, not the earlier state,
        // decides how the icon and count change.
        LawyerServiceImp.getInstance()
                .like(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LikeResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LikeResult result) {
                        //设置当前点赞
                        if (result != null && result.getData() != null) {
                            // The update goes to whichever item is snapped when the response
                            // arrives, found through the same helper and layout manager that the
                            // scroll listener uses.
                            View view = mSnapHelper.findSnapView(mLayoutManager); /**当前吸附显示的条目视图*/
                            RecyclerView.ViewHolder viewHolder = rvRecyclerView.getChildViewHolder(view);
                            if (viewHolder != null && viewHolder instanceof GoViewHolder) {
                                GoViewHolder holder = (GoViewHolder) viewHolder;
                                ImageView iv_like = (ImageView) holder.getView(R.id.iv_like);
                                // Status 1 selects ic_aixin1 and adds one to the count. Any other
                                // status selects ic_aixin2 and subtracts one. For example, a count
                                // showing "12" with status 1 becomes "13". The count is parsed
                                // from the TextView's current text.
                                iv_like.setImageResource(result.getData().getLikeStatus() == 1 ? R.drawable.ic_aixin1 : R.drawable.ic_aixin2);
                                TextView tv_like_count_ = (TextView) holder.getView(R.id.tv_like_count_);
                                int count = Integer.parseInt(tv_like_count_.getText().toString());
                                tv_like_count_.setText((result.getData().getLikeStatus() == 1 ? count + 1 : count - 1) + "");
                            }
                        } else {
                            // Reached when the result or its data is null.
                            ToastUtils.showShort("点赞失败");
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

    /**
     * 跟按钮有关
     */
    @Override
    public void initListener() {
        super.initListener();
        // Forwards the adapter's per-item buttons: like goes to getLike, comment opens
        // CommentListActivity with the community id, and share opens the share dialog.
        mLawyerVideoListAdapter.setOnItemClickListener(new LawyerVideoListAdapter.OnChildItemClickListener() {
            @Override
            public void onLike(String id, int position) {
                getLike(id);
            }

            @Override
            public void onComment(String id) {
                Bundle bundle = new Bundle();
                bundle.putString("community_id", id);
                bundle.putInt("like_count", -1);
                bundle.putBoolean("is_like", false);
                startActivity(CommentListActivity.class, bundle);
            }

            @Override
            public void onShare(String videoUrl, String title, String desc){
                showShareDialog(videoUrl, title, desc);
            }
        });
        /**每次滑动在滑动翻看不同视频时，重新加载下一个视频*/
        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Acting only once scrolling is idle means positions passed during a fling never
                // start a player.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = mSnapHelper.findSnapView(mLayoutManager);
                    int nextPosition = recyclerView.getChildAdapterPosition(view);
                    // Swiping away and back to the same item leaves its playback untouched.
                    // Releasing all players first means only the newly snapped item plays.
                    if (currentPosition != nextPosition) {
                        JZVideoPlayerStandard.releaseAllVideos();/**插件的*/
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                        if (viewHolder != null && viewHolder instanceof GoViewHolder) {
                            GoViewHolder holder = (GoViewHolder) viewHolder;
                            /**取出条目中的视频播放控件并开始播放*/
                            JZVideoPlayerStandard videoPlayerStandard = (JZVideoPlayerStandard) holder.getView(R.id.js_video_view);
                            videoPlayerStandard.startVideo();
                        }
                    }
                    // Stored whether or not the item changed, so the next settled scroll compares
                    // against the item now on screen.
                    currentPosition = nextPosition;
                }
            }
        });
        // A second scroll listener, separate from the playback one. Each load-more callback
        // advances the page number and then fetches that page.
        rvRecyclerView.addOnScrollListener(new OnLoadScrollListener() {
            @Override
            public void onLoadMore() {
                mPageNum++;
                getListData();
            }
        });
    }

    /**
     * 播放和加载有关，重写父类
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the active player when the activity leaves the foreground.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Releases the players before the base class tears the activity down.
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the views with the ids bound in VideoListActivity_ViewBinding,
        // or the binding throws.
        return R.layout.activity_video_list;
    }
}
