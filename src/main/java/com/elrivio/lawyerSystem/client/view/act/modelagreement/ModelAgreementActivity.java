/*
 * Runs the contract template home screen. It shows a four-column grid of categories and a
 * two-column grid of goods, and each grid is filled by its own LawyerServiceImp request that runs
 * on a new thread and is delivered on the main thread. initData and the status view's retry both
 * show the loading view and then start the two requests side by side, with no order between them.
 * Tapping a category opens ModelAgreementCategoryActivity with its id as "pid". Tapping a goods
 * item opens ModelAgreementDetailActivity with its "goodsSn", and the search box opens
 * SearchModelAgreementActivity.
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.GridModelAgreementAdapter;
import com.elrivio.lawyerSystem.client.adapter.GridSelectModelAdapter;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementGoodsResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.view.frg.chat.ConversationActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 法律服务-合同样本模块
 */
public class ModelAgreementActivity extends BaseActivity {
  /**
   * The activity held as a plain Activity, passed to layout managers, adapters and the chat screen
   * from inside anonymous listeners.
   */
  private Activity self = this;
  private TextView tvTitleView;
  private RecyclerView rvModelRecyclerView;
  private RecyclerView rvSelectRecyclerView;
  /**
   * Both adapters start with empty lists in initView, and initListener attaches click listeners to
   * them, so initView has to run before initListener.
   */
  private GridModelAgreementAdapter mGridModelAgreementAdapter;
  private GridSelectModelAdapter mGridSelectModelAdapter;

  /**
   * Shared by both requests: the first one to deliver a non-empty list switches it to content, and
   * an error from either request switches it to the error view.
   */
  private MultiStatusView msvStatusView;

  @Override
  public boolean isStatusBar() {
    return true;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    tvTitleView = findViewById(R.id.tv_title);
    rvModelRecyclerView = findViewById(R.id.rv_model_recycler_view);
    rvSelectRecyclerView = findViewById(R.id.rv_select_recycler_view);

    tvTitleView.setText("合同范本");

    msvStatusView = findViewById(R.id.msv_status_view);

    // Four category cells per row, against two goods cells per row below.
    rvModelRecyclerView.setLayoutManager(new GridLayoutManager(self, 4));
    mGridModelAgreementAdapter = new GridModelAgreementAdapter(self, new ArrayList<>(), R.layout.item_model_agreement);
    rvModelRecyclerView.setAdapter(mGridModelAgreementAdapter);

    rvSelectRecyclerView.setLayoutManager(new GridLayoutManager(self, 2));
    mGridSelectModelAdapter = new GridSelectModelAdapter(self, new ArrayList<>(), R.layout.item_select_model_agreement);
    rvSelectRecyclerView.setAdapter(mGridSelectModelAdapter);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_model_agreement;
  }

  @Override
  public void initData() {
    super.initData();

    // The loading view is shown once for both requests and stays until one of them delivers a
    // non-empty list or fails.
    msvStatusView.showLoading();

    // 获取分类列表
    getCategoryListData();
    // 获取商品列表
    getGoodsListData();

  }

  private void getGoodsListData() {
    LawyerServiceImp.getInstance().getModelAgreementGoods()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ModelAgreementGoodsResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ModelAgreementGoodsResult response) {
            // A null or empty result returns early and leaves both the grid and the status view
            // untouched, so whatever the category request showed remains.
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
              return;
            }

            msvStatusView.showContent();

            // 更新商品列表
            List<ModelAgreementGoodsResult.DataDTO> data = response.getData();

            // Clearing before adding makes a retry replace the grid instead of appending a second
            // copy of the same goods.
            mGridSelectModelAdapter.clear();
            mGridSelectModelAdapter.addAll(data);

          }

          @Override
          public void onError(Throwable t) {

            // Unlike the category request, this failure shows only the error view, with no toast.
            msvStatusView.showError();

          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void getCategoryListData() {
    LawyerServiceImp.getInstance().getModelAgreementCategory()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ModelAgreementCategoryResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ModelAgreementCategoryResult response) {
            if (response == null || response.getData() == null || response.getData().isEmpty()) {
              return;
            }

            msvStatusView.showContent();

            // 更新分类列表
            List<ModelAgreementCategoryResult.DataDTO> data = response.getData();

            mGridModelAgreementAdapter.clear();
            mGridModelAgreementAdapter.addAll(data);

          }

          @Override
          public void onError(Throwable t) {
            // ErrorUtils.errorHandle turns the throwable into text for a short toast before the
            // error view is shown.
            ToastUtils.showShort(ErrorUtils.errorHandle(t));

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

    // 搜索
    findViewById(R.id.rl_search_box).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(SearchModelAgreementActivity.class);
      }
    });

    mGridModelAgreementAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, Object item, int position) {
        // The cast holds because this adapter is only ever filled with category DTOs, in
        // getCategoryListData.
        ModelAgreementCategoryResult.DataDTO dataDTO = (ModelAgreementCategoryResult.DataDTO) item;

        Bundle bundle = new Bundle();
        // Concatenating with "" turns the id into a string, for example 12 becomes "12", which
        // ModelAgreementCategoryActivity reads back with getString("pid").
        bundle.putString("pid", "" + dataDTO.getId());
        startActivity(ModelAgreementCategoryActivity.class, bundle);

      }
    });

    mGridSelectModelAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, Object item, int position) {
        ModelAgreementGoodsResult.DataDTO dataDTO = (ModelAgreementGoodsResult.DataDTO) item;

        Bundle bundle = new Bundle();
        // ModelAgreementDetailActivity reads this "goodsSn" extra to request the detail.
        bundle.putString("goodsSn", dataDTO.getGoodsSn());
        startActivity(ModelAgreementDetailActivity.class, bundle);
      }
    });

    // 重试
    msvStatusView.setRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A retry repeats the same steps as initData: show loading, then start both requests
        // again.
        msvStatusView.showLoading();

        getCategoryListData();
        getGoodsListData();

      }
    });

  }

  /**
   * 在线咨询
   */
  @OnClick(R.id.tv_services)
  public void onService() {
    // Opens the conversation screen with fixed arguments; tv_services is wired to this method by
    // ModelAgreementActivity_ViewBinding.
    ConversationActivity.toThisActivity(self, "13800000000", 1, "张三");
  }
}
