/*
 * Shows a titled, vertical list of images fetched for one numeric type passed in the launching
 * intent. initView reads the title and type from the extras and attaches an empty adapter.
 * initData and the retry listener both switch the status view to loading and call getDetailsData.
 * Its result switches the status view to content, empty or error and replaces the adapter's items.
 * The title and type are read once and reused for every retry.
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
import com.elrivio.lawyerSystem.client.adapter.FeatureTeamDetailsImageAdapter;
import com.elrivio.lawyerSystem.client.bean.FeatureTeamDetailResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FeatureTeamDetailActivity extends BaseActivity {
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    /**
     * Starts empty and is refilled as a whole on each successful load; the same instance stays
     * attached to the RecyclerView.
     */
    private FeatureTeamDetailsImageAdapter mFeatureTeamDetailsImageAdapter;
    private Activity self = this;
    private String mTitleStr = "";
    /**
     * Stays 0 when the intent has no extras or no type entry, because Bundle.getInt defaults to 0,
     * and that 0 is still sent to the service.
     */
    private int mType = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitleStr = bundle.getString("title");
            mType = bundle.getInt("type");
        }

        tvTitleView.setText(mTitleStr);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mFeatureTeamDetailsImageAdapter = new FeatureTeamDetailsImageAdapter(self, new ArrayList<>(), R.layout.item_feature_team_details_image);
        rvRecyclerView.setAdapter(mFeatureTeamDetailsImageAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feature_team_detail;
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        getDetailsData();
    }

    private void getDetailsData() {
        // The request runs on a new thread and its callbacks arrive on the main thread, which they
        // need because every callback changes views.
        LawyerServiceImp.getInstance().getFeatureTeamDetail(mType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FeatureTeamDetailResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(FeatureTeamDetailResult result) {
                        // A null result, null data or an empty list all show the empty state
                        // rather than a blank list.
                        if(result == null || result.getData() == null || result.getData().isEmpty()) {
                            msvStatusView.showEmpty();
                        }else {
                            msvStatusView.showContent();
                            // Clearing before adding makes a retry replace the earlier images
                            // instead of appending a second copy.
                            mFeatureTeamDetailsImageAdapter.clear();
                            mFeatureTeamDetailsImageAdapter.addAll(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Retry repeats the same request with the stored type, showing the loading state first.
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                getDetailsData();
            }
        });
    }
}
