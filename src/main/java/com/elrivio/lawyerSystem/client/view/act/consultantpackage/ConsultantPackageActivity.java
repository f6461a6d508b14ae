/*
 * Lists consultant packages under an image carousel and opens the detail screen for a tapped
 * package. initData starts two independent requests at once, one for the carousel and one via
 * getConsultantPackage(1). Each request runs on a new thread, delivers on the main thread and
 * stores its subscription in mDisposables. The package request alone moves msvStatusView between
 * loading, empty, content and error. The banner request only fills the carousel and dismisses the
 * loading indicator when it ends, and the status view's retry button reruns both requests.
 */
package com.elrivio.lawyerSystem.client.view.act.consultantpackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ConsultantPackageAdapter;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageBannerResult;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//顾问套餐
public class ConsultantPackageActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitleView;
    @BindView(R.id.b_banner)
    Banner bBannerView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    ConsultantPackageAdapter mConsultantPackageAdapter;

    Activity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("顾问套餐");

        // The adapter starts with an empty list; rows appear only when getConsultantPackage passes
        // a non-empty result to addAll.
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
        mConsultantPackageAdapter = new ConsultantPackageAdapter(self, new ArrayList<>(), R.layout.item_consultant_package);
        rvRecyclerView.setAdapter(mConsultantPackageAdapter);
    }

    /**
     * 初始化轮播图
     */
    private void initBanner(List<ConsultantPackageBannerResult.DataDTO> bannerList) {
        // Called only with a non-empty list from getBanner. Each item's image is loaded with Glide
        // into the holder's ImageView, a circle indicator marks the position, and pages advance
        // every 5000 ms.
        bBannerView.setAdapter(new BannerImageAdapter<ConsultantPackageBannerResult.DataDTO>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, ConsultantPackageBannerResult.DataDTO data, int position, int size) {
                Glide.with(holder.itemView)
                        .load(data.getImage())
                        .into(holder.imageView);
            }
        })
                .setIndicator(new CircleIndicator(this))
                .setLoopTime(5000);

        bBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The clicked object is one of the DataDTO items given to the adapter, so the cast
                // holds; its content value is handed to CommonWebActivity.
                ConsultantPackageBannerResult.DataDTO dataBean = (ConsultantPackageBannerResult.DataDTO) data;
                CommonWebActivity.toThisActivity(ConsultantPackageActivity.this,dataBean.getContent());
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
        // Retry shows the base class loading indicator rather than msvStatusView's and resends
        // both requests; the banner request's onError or onComplete dismisses that indicator.
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getBanner();
                getConsultantPackage();
            }
        });
        // Relies on initView having created mConsultantPackageAdapter first. The tapped row's id
        // goes in the bundle under key id, which ConsultantPackageDetailActivity reads back with
        // the same key.
        mConsultantPackageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                ConsultantPackageResult.DataDTO.QueryvoidDTO consultantPackageData = (ConsultantPackageResult.DataDTO.QueryvoidDTO) data;
                Bundle bundle = new Bundle();
                bundle.putString("id", consultantPackageData.getId());
                startActivity(ConsultantPackageDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Neither request waits for the other, so they can finish in either order.
        msvStatusView.showLoading();
        getBanner();
        getConsultantPackage();
    }

    private void getConsultantPackage() {
        LawyerServiceImp.getInstance().getConsultantPackage(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsultantPackageResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in mDisposables, the container the base activity
                        // holds for this screen's requests.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ConsultantPackageResult consultantPackageResult) {
                        // A null data object, a null list or an empty list all count as no
                        // packages and show the empty state instead of the list.
                        if (consultantPackageResult.getData() == null ||
                                consultantPackageResult.getData().getQueryvoid() == null ||
                                consultantPackageResult.getData().getQueryvoid().isEmpty()) {
                            msvStatusView.showEmpty();
                            return;
                        }
                        msvStatusView.showContent();
                        mConsultantPackageAdapter.addAll(consultantPackageResult.getData().getQueryvoid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows the error state, whose retry button
                        // reruns both requests.
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getBanner() {
        LawyerServiceImp.getInstance().getConsultantPackageBanner()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsultantPackageBannerResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ConsultantPackageBannerResult consultantPackageBanner) {
                        // The status view wraps the package list alone, so only the package
                        // request sets it.
                        if (consultantPackageBanner.getData() == null || consultantPackageBanner.getData().isEmpty()) {
                            // With no banner data, initBanner is skipped, so the carousel is never
                            // given an adapter or click listener.
                            return;
                        }
                        initBanner(consultantPackageBanner.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissing on both error and completion means the indicator started by
                        // retry goes away however the banner request ends; the package request
                        // never dismisses it.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consultan_package;
    }
}
