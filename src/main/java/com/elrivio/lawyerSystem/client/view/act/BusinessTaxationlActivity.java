/*
 * Loads the finance list from LawyerServiceImp and shows it in a RecyclerView under a fixed title,
 * using MultiStatusView for the loading, empty, error and content states. Views and the back
 * button are wired through the matching _ViewBinding class; the retry button reruns the same
 * request.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.FinanceListImageAdapter;
import com.elrivio.lawyerSystem.client.bean.FinanceListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BusinessTaxationlActivity extends BaseActivity {
    private Activity self = this;
    private String mTitleStr = "";
    private int mType = 0;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    private FinanceListImageAdapter mFinanceListImageAdapter;

    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title is fixed text and does not come from the Intent.
        tvTitleView.setText("工商财税");
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        // The adapter starts empty and is filled only by a successful response.
        mFinanceListImageAdapter = new FinanceListImageAdapter(self, new ArrayList<>(), R.layout.item_feature_team_details_image);
        rvRecyclerView.setAdapter(mFinanceListImageAdapter);

    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown here and by the retry listener, not inside getDetailsData itself.
        msvStatusView.showLoading();
        getDetailsData();
    }

    private void getDetailsData() {
        LawyerServiceImp.getInstance().getFinanceList()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FinanceListResult>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(FinanceListResult financeListResult) {
                    // A null response, null data or an empty list all show the empty view and
                    // leave the adapter as it is.
                    if (financeListResult == null || financeListResult.getData() == null || financeListResult.getData().isEmpty()) {
                        msvStatusView.showEmpty();
                        return;
                    }
                    msvStatusView.showContent();

                    // Clearing first makes each successful reload replace the rows instead of
                    // appending to them.
                    mFinanceListImageAdapter.clear();
                    mFinanceListImageAdapter.addAll(financeListResult.getData());
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request shows the error view, unlike an empty result, which shows
                    // the empty view.
                    msvStatusView.showError(); // 显示数据加载错误界面
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Bound to iv_back by the _ViewBinding class, which filters rapid repeat taps.
     */
    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown again before the request, since getDetailsData does not show it
                // itself.
                msvStatusView.showLoading();
                getDetailsData();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_business_taxationl;
    }
}
