/*
 * Lists lawyers for one consultation type named by the "title" extra, which is both shown in the
 * header and sent as the query. initView finds the views, disables load-more and creates the
 * adapter. initData shows the loading state and calls getListData, which initListener also calls
 * on pull-to-refresh and on retry. getListData fetches on a new thread, replaces the whole list on
 * the main thread, and finishes the refresh header when the request completes or fails.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ConsultListAdapter;
import com.elrivio.lawyerSystem.client.bean.ConsulTypeListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ConsultTypeActivity extends BaseActivity {

    private ImageView ivBackView;
    private TextView tvTitleView;
    private RecyclerView rvRecyclerView;
    private SmartRefreshLayout srlRefreshView;
    private MultiStatusView msvStatusView;
    private Activity self = this;

    /**
     * Read from the "title" extra; it stays null without extras and is passed as is to
     * getConsulTypeList.
     */
    private String mTitle;

    private ConsultListAdapter mConsultListAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivBackView = findViewById(R.id.iv_back);
        tvTitleView = findViewById(R.id.tv_title);
        rvRecyclerView = findViewById(R.id.rv_recycler_view);
        srlRefreshView = findViewById(R.id.srl_refresh_layout);
        msvStatusView = findViewById(R.id.msv_status_view);
        srlRefreshView.setEnableLoadMore(false);//关闭上拉加载
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
        }
        tvTitleView.setText(mTitle);
        mConsultListAdapter = new ConsultListAdapter(self, new ArrayList<>(), R.layout.item_lawyer_lawyer_list);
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
        // The second query argument is always an empty string here; the call runs on a new thread
        // and results arrive on the main thread.
        LawyerServiceImp.getInstance().getConsulTypeList(mTitle, "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsulTypeListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConsulTypeListResult consultListResult) {
                        // A null or empty lawyer list shows the empty state and returns without
                        // clearing, so rows from an earlier load stay in the adapter.
                        if (consultListResult == null || consultListResult.getLawyerList() == null || consultListResult.getLawyerList().isEmpty()) {
                            msvStatusView.showEmpty();
                            return;
                        }
                        msvStatusView.showContent();
                        // Clearing before adding makes every successful load replace the rows
                        // rather than append to them.
                        mConsultListAdapter.clear();
                        mConsultListAdapter.addAll(consultListResult.getLawyerList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                        srlRefreshView.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        // finishRefresh runs on both completion and error, so the pull-to-refresh
                        // header stops in either case.
                        srlRefreshView.finishRefresh();
                    }
                });
    }


    /**
     * Registers on the adapter and views created in initView, so it must run after initView.
     */
    @Override
    public void initListener() {
        super.initListener();
        //列表内部控件监听
        mConsultListAdapter.setOnChildItemClickListener(new ConsultListAdapter.OnChildItemClickListener() {
            @Override
            public void onEntrustClick(String id) {
                EntrustServiceListActivity.toThisActivity(self, id);
            }

            @Override
            public void onConsultClick() {

            }
        });

        //下拉刷新的监听
        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getListData();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike initData, retry does not switch to the loading state first; the status
                // view changes only when the response or error arrives.
                getListData();
            }
        });

        //返回的点击事件
        ivBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
}
