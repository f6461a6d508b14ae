/*
 * Lists the pushed messages for one order, paged and refreshable, and marks a message read when it
 * is opened. The order id arrives in the Intent under "order_id", set by toThisActivity, and is
 * sent with every list request and every read update. The first page is requested from onResume
 * rather than initData, so the list reloads from page 1 each time the screen comes back to the
 * foreground. Tapping a row starts the read update, whose success reloads page 1, and at the same
 * time opens CasePushDetailsActivity with the tapped item. Refresh and retry reset mPageNum to 1,
 * load-more raises it, and an error on a later page steps it back.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.CasePushListDetailsAdapter;
import com.elrivio.lawyerSystem.client.bean.CasePushListDetailsResult;
import com.elrivio.lawyerSystem.client.bean.CasePushUpdateMsgResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class CasePushListDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    /**
     * Holds the activity so anonymous listeners can pass it as a Context.
     */
    private Activity self = this;
    private int mPageNum = 1;
    private CasePushListDetailsAdapter mCasePushListDetailsAdapter;

    /**
     * Order whose messages are listed; it stays null when the Intent has no extras, and is then
     * passed as null to both service calls.
     */
    private String mOrderId;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_case_push_list_details;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundel = getIntent().getExtras();
        if (bundel != null) {
            // The key must match the one written by toThisActivity.
            mOrderId = bundel.getString("order_id");
        }
        tvTitleView.setText("案件推送详情");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mCasePushListDetailsAdapter = new CasePushListDetailsAdapter(self, new ArrayList<>(), R.layout.item_case_push_list_details);
        rvRecyclerView.setAdapter(mCasePushListDetailsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only shows the loading state; the request itself is made in onResume.
        msvStatusView.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means that returning from CasePushDetailsActivity reloads page 1 and
        // replaces any later pages already shown.
        mPageNum = 1;
        getCasePushList();
    }

    @Override
    public void initListener() {
        super.initListener();
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getCasePushList();
            }
        });
        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back.
                mPageNum++;
                getCasePushList();
            }
        });
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                msvStatusView.showLoading();
                getCasePushList();
            }
        });
        mCasePushListDetailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO deatils = (CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO) data;
                // Sent before navigating; neither call waits for the other, so opening the details
                // does not depend on the update succeeding.
                updateMsg(mOrderId, deatils.getId());
                // Passes the whole item, which CasePushDetailsActivity reads back from its "info"
                // extra.
                CasePushDetailsActivity.toThisActivity(self,  deatils);
            }
        });
    }

    /**
     * 修改消息为已读
     */
    private void updateMsg(String orderId, String umsId) {
        // Sends the read update for umsId within orderId on a new thread and handles the reply on
        // the main thread.
        LawyerServiceImp.getInstance().casePushUpdateMsg(orderId, umsId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CasePushUpdateMsgResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CasePushUpdateMsgResult result) {
                        // On success the list reloads from page 1, so the rows show what the
                        // server now returns for this order.
                        mPageNum = 1;
                        getCasePushList();
                    }

                    // A failed update changes nothing on screen and triggers no reload.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Fetches page mPageNum of the messages for mOrderId and either replaces or appends rows,
     * depending on the page.
     */
    private void getCasePushList() {

        LawyerServiceImp.getInstance().casePushListDetails(mOrderId, mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CasePushListDetailsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CasePushListDetailsResult result) {
                        // On page 1, any missing level (result, data, deatils or the manjian list)
                        // or an empty list shows the empty state and clears the rows. Example: a
                        // response whose deatils is null shows the empty view even if rows were
                        // shown before.
                        if (mPageNum == 1) {
                            if (result == null || result.getData() == null || result.getData().getDeatils() == null
                                    || result.getData().getDeatils() == null || result.getData().getDeatils().getManjianList() == null || result.getData().getDeatils().getManjianList().isEmpty()) {
                                msvStatusView.showEmpty();
                                mCasePushListDetailsAdapter.clear();
                            } else {
                                msvStatusView.showContent();
                                mCasePushListDetailsAdapter.clear();
                                mCasePushListDetailsAdapter.addAll(result.getData().getDeatils().getManjianList());
                            }
                        } else if (result != null && result.getData() != null && result.getData().getDeatils() != null
                                && result.getData().getDeatils().getManjianList() != null) {
                            msvStatusView.showContent();
                            // Later pages append at the end of the current rows; a later page with
                            // a null list changes nothing.
                            mCasePushListDetailsAdapter.addAllAt(mCasePushListDetailsAdapter.getItemCount(), result.getData().getDeatils().getManjianList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow an error, so the refresh and load-more
                        // indicators are finished here too. A failed later page keeps the rows shown.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // Example: load-more raises the page to 2, the request fails, and the
                        // counter returns to 1, so the next load-more asks for page 2 again.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            // A failed first page shows the error view; its retry listener reloads
                            // page 1 with the loading state.
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops both indicators, because a refresh, a load-more, onResume or the
                        // read update may have started this request.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }


    /**
     * Opens the message list for one order; the id is stored under "order_id" and read back in
     * initView.
     */
    public static void toThisActivity(Context context, String orderId) {
        Intent intent = new Intent(context, CasePushListDetailsActivity.class);
        Bundle bundel = new Bundle();
        bundel.putString("order_id", orderId);
        intent.putExtras(bundel);
        context.startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }


}
