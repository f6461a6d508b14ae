/*
 * Shows the detail of one contract template, identified by the "goodsSn" extra: a list of gallery
 * images, a name, an original price and a current price. getDetailsData shows the loading view
 * itself, so initData and the retry button both just call it.
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ModelAgreementDetailAdapter;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementDetailResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.utils.TextUtil;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 合同范本-列表详情
 */
public class ModelAgreementDetailActivity extends BaseActivity {
  private Activity self = this;
  /**
   * Empty string set as the title in initView; nothing in this class changes it afterwards.
   */
  private String mTitle = "";
  private RecyclerView rvRecyclerView;
  private ModelAgreementDetailAdapter mModelAgreementDetailAdapter;
  /**
   * Read from the "goodsSn" extra; it stays null when the activity starts without extras, and it
   * is passed as-is to the detail request.
   */
  private String mGoodSn;
  private TextView tvTitleView;
  private TextView tvNameView;
  private TextView tvOldPriceView;
  private TextView tvNewPriceView;

  private MultiStatusView msvStatusView;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_model_agreement_detail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mGoodSn = bundle.getString("goodsSn");
    }

    tvTitleView = findViewById(R.id.tv_title);
    msvStatusView = findViewById(R.id.msv_status_view);
    rvRecyclerView = findViewById(R.id.rv_recycler_view);
    tvNameView = findViewById(R.id.tv_name);
    tvOldPriceView = findViewById(R.id.tv_old_price);
    tvNewPriceView = findViewById(R.id.tv_new_price);

    tvTitleView.setText(mTitle);
    // The original-price view is passed to TextUtil.centerLine before any text is set, so the
    // styling is in place when the price arrives.
    TextUtil.centerLine(tvOldPriceView);

    // Nested scrolling is turned off on the image list, and each image is drawn with the
    // item_feature_team_details_image layout.
    rvRecyclerView.setNestedScrollingEnabled(false);
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
    mModelAgreementDetailAdapter = new ModelAgreementDetailAdapter(self, new ArrayList<>(), R.layout.item_feature_team_details_image);
    rvRecyclerView.setAdapter(mModelAgreementDetailAdapter);

  }

  @Override
  public void initData() {
    super.initData();

    getDetailsData();

  }

  private void getDetailsData() {
    // The loading view is shown here rather than in callers, so every retry passes through it as
    // well.
    msvStatusView.showLoading();
    LawyerServiceImp.getInstance().getModelAgreementDetail(mGoodSn)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ModelAgreementDetailResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ModelAgreementDetailResult response) {

            // A null result or null data shows the empty view rather than the error view.
            if (response == null || response.getData() == null) {
              msvStatusView.showEmpty();
              return;
            }

            msvStatusView.showContent();

            // Clearing first makes a retry replace the gallery rather than add to it.
            mModelAgreementDetailAdapter.clear();
            mModelAgreementDetailAdapter.addAll(response.getData().getGallery());
            tvNameView.setText(response.getData().getName());
            // Both prices share the unit; for example, a counter price of 99 with unit "份" renders
            // as "原价: 99/份".
            tvOldPriceView.setText(String.format("原价: %s/%s", response.getData().getCounterPrice(), response.getData().getUnit()));
            tvNewPriceView.setText(String.format("现价: %s/%s", response.getData().getRetailPrice(), response.getData().getUnit()));

          }

          @Override
          public void onError(Throwable t) {
            msvStatusView.showError();
          }

          @Override
          public void onComplete() {

          }
        });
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

    msvStatusView.setRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // getDetailsData shows the loading view itself before it requests the detail again.
        getDetailsData();
      }
    });

  }
}
