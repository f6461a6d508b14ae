/*
 * Shows the followed lawyers for the user id stored under the "user" preference, as a paged list
 * with pull-to-refresh, load-more and a status view for loading, empty, content and error states.
 * Every fetch goes through getFollowListData, which reads the shared page counter mPageNum. First
 * load, refresh, retry and a successful unfollow reset it to 1, while load-more raises it by one.
 * Page 1 results replace the adapter's rows and later pages are appended. Row callbacks either
 * open a confirm dialog before unfollowing or open a conversation with the lawyer.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.MyFollowListAdapter;
import com.elrivio.lawyerSystem.client.bean.FollowLawyerResult;
import com.elrivio.lawyerSystem.client.bean.GetFollowListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * <p>类名：MyFollowListActivity</p>
 * <p>描述：我的关注页</p>
 */
public class MyFollowListActivity extends BaseActivity {
    /**
     * Used as the Activity context inside the anonymous listeners below, where this would mean the
     * listener rather than the activity.
     */
    private Activity self = this;
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Built in initView, so initView must run before initListener, which attaches the row
     * callbacks to it.
     */
    private MyFollowListAdapter mMyFollowListAdapter;
    /**
     * Page of the current or latest request, starting at 1. All triggers share it, so a refresh
     * that starts during a load-more resets it for both.
     */
    private int mPageNum = 1;

    /**
     * Read once in initView and sent with both the list request and the unfollow request.
     */
    private String mUserId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_follow_list;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("我的关注");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(self);
        rvRecyclerView.setLayoutManager(mLayoutManager);
        mMyFollowListAdapter = new MyFollowListAdapter(self, new ArrayList(), R.layout.item_my_follow_list);
        rvRecyclerView.setAdapter(mMyFollowListAdapter);
        mUserId = SPUtils.getInstance().getString("user");
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first load and retry show the loading state; pull-to-refresh relies on its own
        // header instead.
        msvStatusView.showLoading();
        mPageNum = 1;
        getFollowListData();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getFollowListData();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching. If that page fails, onError steps it back: with pages
                // 1 and 2 shown, a failed page 3 leaves mPageNum at 2, so the next pull asks for
                // page 3 again.
                mPageNum += 1;
                getFollowListData();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                msvStatusView.showLoading();
                getFollowListData();
            }
        });
        mMyFollowListAdapter.setOnChildItemClickListener(new MyFollowListAdapter.OnChildItemClickListener() {
            @Override
            public void onCloseFollow(String id) {
                // Unfollowing waits for the user to confirm in a dialog.
                showCloseFollow(id);
            }

            @Override
            public void onConsult(String lawyerAccount, String name) {
                ConversationActivity.toThisActivity(self, lawyerAccount, 1, name);
            }
        });
    }

    /**
     * 获取关注列表信息
     */
    private void getFollowListData() {
        // The request runs on a new thread and results arrive on the main thread, so the handlers
        // below can change views directly.
        LawyerServiceImp
                .getInstance()
                .getFollowList(mPageNum, mUserId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetFollowListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull GetFollowListResult result) {
                        // Page 1 replaces everything. A null result, a null list or an empty list
                        // clears the rows and shows the empty state; otherwise the rows are
                        // cleared and the new list is added.
                        if (mPageNum == 1) {
                            if (result == null || result.getFollowList() == null || result.getFollowList().isEmpty()) {
                                mMyFollowListAdapter.clear();
                                msvStatusView.showEmpty();
                            } else {
                                mMyFollowListAdapter.clear();
                                msvStatusView.showContent();
                                mMyFollowListAdapter.addAll(result.getFollowList());
                            }
                        } else if (result != null && result.getFollowList() != null) {
                            // Reached only for a later page with a non-null list, which is
                            // appended after the current last row. An empty list adds nothing, and
                            // a null result or list leaves the rows as they are.
                            msvStatusView.showContent();
                            mMyFollowListAdapter.addAllAt(mMyFollowListAdapter.getItemCount(), result.getFollowList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so both indicators are ended here
                        // too. A failed later page is stepped back and keeps the rows shown.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Both are ended because this handler cannot tell whether a refresh or a
                        // load-more started the request.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    /**
     * 展示确认是否取消关注提示框
     */
    private void showCloseFollow(String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setTitle("提示");
        builder.setMessage("确认取消关注?");
        // Only the confirm button sends the unfollow request; cancel just closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                closeFollow(id);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 取消关注律师
     */
    private void closeFollow(String id) {
        // The lawyer id comes from the tapped row and the user id from mUserId.
        LawyerServiceImp
                .getInstance()
                .followLawyer(1, id, mUserId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FollowLawyerResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull FollowLawyerResult followLawyerResult) {
                        // On success the list is fetched again from page 1, so the unfollowed
                        // lawyer drops out and any later pages already loaded are discarded.
                        ToastUtils.showShort("取消关注成功");
                        mPageNum = 1;
                        getFollowListData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast with the ErrorUtils message appears, and the
                        // rows stay unchanged.
                        ToastUtils.showShort(ErrorUtils.errorHandle(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
