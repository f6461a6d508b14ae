/*
 * Shows one consultant package, fetched by the id passed in the launching Intent, as a header
 * image above a two-tab image pane. initView reads the id and finds views by id, initListener
 * wires back, retry and tab selection, and initData starts the request. The tab listener reads
 * mDetailsData, which only a successful response sets. The contact button is bound separately and
 * opens a conversation.
 */
package com.elrivio.lawyerSystem.client.view.act.consultantpackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ConsultantPackageDetailsResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.image.GlideUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

//套餐详情
public class ConsultantPackageDetailActivity extends BaseActivity {

    private TextView tvTitleView;
    private ImageView ivHeaderView;
    private ImageView ivDetailsView;
    private TabLayout tlTabView;
    private MultiStatusView msvStatusView;

    private String mId;
    private ConsultantPackageDetailsResult.DataDTO mDetailsData;

    private Activity self = this;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getIntent() != null) {
            // A missing Intent or missing extras leave mId null, and that null is still passed to
            // getConsultantPackageDetails as is.
            mId = getIntent().getExtras() == null ? null : getIntent().getExtras().getString("id");
        }
        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("套餐详情");
        msvStatusView = findViewById(R.id.msv_status_view);

        ivHeaderView = findViewById(R.id.iv_header);
        ivDetailsView = findViewById(R.id.iv_detail);
        tlTabView = findViewById(R.id.tab_layout);
        // Tab 0 and tab 1 map to productPic and productPicTwo in the selection listener, so the
        // tab order here must match.
        tlTabView.addTab(tlTabView.newTab().setText("套餐亮点"));
        tlTabView.addTab(tlTabView.newTab().setText("常见问题"));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Retry puts the status view back to loading and sends the same request with the same mId.
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                getDetailsData();
            }
        });
        tlTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections made before the response arrives are ignored, because mDetailsData is
                // still null.
                if (mDetailsData == null) {
                    return;
                }
                // Position 0 loads productPic and any other position loads productPicTwo into the
                // same detail ImageView, replacing what was shown.
                if (tab.getPosition() == 0) {
                    GlideUtil.load(self, mDetailsData.getProductPic(), ivDetailsView);
                } else {
                    GlideUtil.load(self, mDetailsData.getProductPicTwo(), ivDetailsView);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        msvStatusView.showLoading();
        getDetailsData();
    }

    private void getDetailsData() {
        LawyerServiceImp.getInstance().getConsultantPackageDetails(mId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsultantPackageDetailsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConsultantPackageDetailsResult consultantPackageDetailsResult) {
                        // A null response or null data shows the empty state; mDetailsData then
                        // stays null and tab taps keep doing nothing.
                        if (consultantPackageDetailsResult == null ||
                                consultantPackageDetailsResult.getData() == null) {
                            msvStatusView.showEmpty();
                            return;
                        }
                        msvStatusView.showContent();
                        // Stored before the images load so the tab listener can switch pictures
                        // from now on.
                        mDetailsData = consultantPackageDetailsResult.getData();
                        // productDetails fills the header; the detail pane starts with productPic,
                        // the same picture tab 0 shows.
                        GlideUtil.load(self, consultantPackageDetailsResult.getData().getProductDetails(), ivHeaderView);
                        GlideUtil.load(self,consultantPackageDetailsResult.getData().getProductPic(), ivDetailsView);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the error state, whose retry button reruns this request.
                        msvStatusView.showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_consultan_package_detail;
    }

    @OnClick(R.id.tv_services)
    public void onService() {
        // Opens the conversation screen with fixed arguments, whichever package is shown.
        ConversationActivity.toThisActivity(self, "13800000000", 1, "张三");
    }
}
