/*
 * Lists the lawyers under one field, with the header title and the parent id read from the intent;
 * the parent id is the only argument of the list request. initData and the retry button show the
 * loading state and call getListData, and pull-to-refresh calls it directly. Each successful
 * non-empty response replaces the adapter contents. A row click opens the lawyer's profile, while
 * the consult and call-phone actions also send addServiceNum, a request whose result and errors
 * are ignored. It reuses the consult type layout with load-more disabled.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ConsulMoreFieldListAdapter;
import com.elrivio.lawyerSystem.client.adapter.LawyerLibAdapter;
import com.elrivio.lawyerSystem.client.bean.AddViewsResult;
import com.elrivio.lawyerSystem.client.bean.MoeFieldDetailListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ConsultTypeMoreFieldActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    /**
     * Both this and mParentId default to empty strings and become null if the extras lack their
     * key.
     */
    private String mTitle = "";
    private ConsulMoreFieldListAdapter mConsultListAdapter;
    private Activity self = this;
    /**
     * 父级id，用于获取列表数据
     */
    private String mParentId = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        srlRefreshView.setEnableLoadMore(false);//关闭上拉加载
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mParentId = bundle.getString("parentId");
        }
        tvTitleView.setText(mTitle);
        // Rows use the lawyer library item layout, and the adapter's child callbacks use
        // LawyerLibAdapter's listener interface.
        mConsultListAdapter = new ConsulMoreFieldListAdapter(self, new ArrayList<>(), R.layout.item_lawyer_lib);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        rvRecyclerView.setAdapter(mConsultListAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        getListData();
    }

    /**
     * 获取数据
     */
    private void getListData() {
        // Fetched on a new thread and delivered on the main thread; there is no paging, so one
        // response holds the whole list.
        LawyerServiceImp.getInstance().getMoreFieldDetailList(mParentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoeFieldDetailListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MoeFieldDetailListResult moeFieldDetailListResult) {
                        // Null or empty data shows the empty state without clearing, so earlier
                        // rows remain behind it.
                        if (moeFieldDetailListResult == null || moeFieldDetailListResult.getData() == null || moeFieldDetailListResult.getData().isEmpty()) {
                            msvStatusView.showEmpty();
                            return;
                        }
                        msvStatusView.showContent();
                        // Clearing and then adding makes each refresh replace the rows.
                        mConsultListAdapter.clear();
                        mConsultListAdapter.addAll(moeFieldDetailListResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // The refresh header is finished on both completion and error, so a failed
                        // refresh also stops it.
                        srlRefreshView.finishRefresh();
                    }
                });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_consult_type;
    }

    @Override
    public boolean isStatusBar() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    /**
     * Registers on the adapter and views created or bound in initView, so initView must run first.
     */
    @Override
    public void initListener() {
        super.initListener();

        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListData();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry returns to the loading state before reloading, unlike pull-to-refresh,
                // which reloads without changing the status view.
                msvStatusView.showLoading();
                getListData();
            }
        });

        mConsultListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int position) {
                // The cast needs every adapter item to be a MoeFieldDetailListResult.DataDTO,
                // which is what getListData adds.
                MoeFieldDetailListResult.DataDTO dto = (MoeFieldDetailListResult.DataDTO) item;
                LawyerDescActivity.toThisActivity(self, dto.getUserId());
            }
        });

        mConsultListAdapter.setOnChildItemClickListener(new LawyerLibAdapter.OnChildItemClickListener() {
            @Override
            public void onConsult(String serviceId, String chatId, String title) {
                //增加热度值
                addServiceNum(serviceId);
                // The view count is requested before the conversation opens with the chat id, the
                // fixed value 1 and the title.
                ConversationActivity.toThisActivity(self, chatId, 1, title);
            }

            @Override
            public void onEntrust(String id) {
                EntrustServiceListActivity.toThisActivity(self, id);
            }

            @Override
            public void onCallPhone(String serviceId, String telephone) {
                // A missing phone number stops here with a toast, so no call is placed and no view
                // is counted.
                if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.showShort("暂无联系方式");
                    return;
                }
                callPhone(telephone);
                // The view count is requested only after the call has been started.
                addServiceNum(serviceId);
            }
        });
    }

    /**
     * The subscription's callbacks are all empty, so the response and any failure are ignored and
     * nothing on screen changes.
     */
    private void addServiceNum(String serviceId) {
        //增加热度值
        LawyerServiceImp.getInstance().addViews(serviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddViewsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AddViewsResult addViewsResult) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
