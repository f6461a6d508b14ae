/*
 * Shows one contract category as two columns. The left column lists subcategories for the "pid"
 * passed in the extras, and the right column lists goods for the selected subcategory, paged by
 * SmartRefreshLayout. Loading the left column picks the adapter's selected subcategory and then
 * loads page 1 of the right column. Clicking a subcategory, pulling to refresh and loading more
 * all update the shared mCategoryTwoId and mPageNum before they call getRightListData, which reads
 * both when it builds its request. Tapping a goods row opens ModelAgreementDetailActivity with its
 * "goodsSn".
 */
package com.elrivio.lawyerSystem.client.view.act.modelagreement;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ModelAgreementCategoryLeftAdapter;
import com.elrivio.lawyerSystem.client.adapter.ModelAgreementCategoryRightAdapter;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryLeftResult;
import com.elrivio.lawyerSystem.client.bean.ModelAgreementCategoryRightResult;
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

/**
 * 分类目录
 */
public class ModelAgreementCategoryActivity extends BaseActivity {
  private Activity self = this;
  private TextView tvTitleView;
  private RecyclerView rvLeftView;
  private RecyclerView rvRightView;

  private ModelAgreementCategoryLeftAdapter mModelAgreementCategoryLeftAdapter;
  private ModelAgreementCategoryRightAdapter mModelAgreementCategoryRightAdapter;

  private SmartRefreshLayout srlRefreshView;

  /**
   * Parent category id from the "pid" extra; it stays null when the activity starts without
   * extras, and it is sent with both the left and right requests.
   */
  private String mPid;
  /**
   * Id of the selected subcategory as a string, set before each right-column request.
   */
  private String mCategoryTwoId;

  /**
   * Page of the right column to request next; 1 means replace the list, and any larger value means
   * append to it.
   */
  private int mPageNum = 1;

  /**
   * Only the left request's success, the left request's failure and a failed first page of the
   * right column switch this view.
   */
  private MultiStatusView msvStatusView;

  @Override
  public boolean isStatusBar() {
    return true;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_model_agreement_category;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      mPid = bundle.getString("pid");
    }

    tvTitleView = findViewById(R.id.tv_title);
    msvStatusView = findViewById(R.id.msv_status_view);
    rvLeftView = findViewById(R.id.rv_left_recycler_view);
    rvRightView = findViewById(R.id.rv_right_recycler_view);
    srlRefreshView = findViewById(R.id.srl_refresh_layout);

    // Both columns are single vertical lists, unlike the grids on the home screen.
    rvLeftView.setLayoutManager(new LinearLayoutManager(self));
    mModelAgreementCategoryLeftAdapter = new ModelAgreementCategoryLeftAdapter(self, new ArrayList<>(), R.layout.item_model_agreement_category_left);
    rvLeftView.setAdapter(mModelAgreementCategoryLeftAdapter);

    rvRightView.setLayoutManager(new LinearLayoutManager(self));
    mModelAgreementCategoryRightAdapter = new ModelAgreementCategoryRightAdapter(self, new ArrayList<>(), R.layout.item_model_agreement_category_right);
    rvRightView.setAdapter(mModelAgreementCategoryRightAdapter);

  }

  /**
   * 在线咨询
   */
  @OnClick(R.id.tv_services)
  public void onService() {
    ConversationActivity.toThisActivity(self, "13800000000", 1, "张三");
  }

  @Override
  public void initData() {
    super.initData();

    // 获取左侧列表
    getLeftListData();

  }

  private void getLeftListData() {
    // The left request fetches the subcategories of mPid; the right column is requested only after
    // this one succeeds.
    LawyerServiceImp.getInstance().getModelAgreementCategoryLeft(mPid)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ModelAgreementCategoryLeftResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ModelAgreementCategoryLeftResult response) {
            // 更新左侧列表
            msvStatusView.showContent();
            // The list is cleared before the null check, so a null result still leaves an empty
            // left column showing as content.
            mModelAgreementCategoryLeftAdapter.clear();
            if (response != null && response.getData() != null) {
              // The right column is not loaded when the adapter reports no selected item.
              mModelAgreementCategoryLeftAdapter.addAll(response.getData().getCategoryDto());

              // 获取右侧列表
              ModelAgreementCategoryLeftResult.DataDTO.CategoryDtoDTO categoryDtoDTO = mModelAgreementCategoryLeftAdapter.getSingleSelectedItem();
              if (categoryDtoDTO != null) {
                // The id is turned into a string, for example 7 becomes "7", before it is sent as
                // the subcategory parameter.
                mCategoryTwoId = categoryDtoDTO.getId() + "";
                // This request uses mPageNum as it currently stands; initData leaves it at its
                // starting value of 1, so the first load replaces the list.
                getRightListData();
              }
            }
          }

          @Override
          public void onError(Throwable t) {
            // The error view's retry loads the left column again.
            msvStatusView.showError();
          }

          @Override
          public void onComplete() {

          }
        });
  }

  private void getRightListData() {
    // Requests page mPageNum of mCategoryTwoId under mPid, 10 rows at a time, with an empty string
    // as the third argument.
    LawyerServiceImp.getInstance().getModelAgreementCategoryRight(mPid, mCategoryTwoId, "", mPageNum, 10)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ModelAgreementCategoryRightResult>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(ModelAgreementCategoryRightResult response) {

            // Page 1 always clears the rows of the previous subcategory, even when the new list is
            // empty, so stale rows don't remain.
            if (mPageNum == 1) {
              mModelAgreementCategoryRightAdapter.clear();
              if (response != null && response.getData() != null && response.getData().getList() != null && !response.getData().getList().isEmpty()) {
                mModelAgreementCategoryRightAdapter.addAll(response.getData().getList());
              }
            } else if (response != null && response.getData() != null && response.getData().getList() != null) {
              // Later pages are inserted at the current item count, which is the end of the list;
              // for example, after 10 rows page 2 starts at index 10.
              mModelAgreementCategoryRightAdapter.addAllAt(mModelAgreementCategoryRightAdapter.getItemCount(), response.getData().getList());
            }


          }

          @Override
          public void onError(Throwable t) {
            // A failed later page is asked for again by the next load-more; a failed first page
            // shows the error view instead of the rows of the category before. Both the error and
            // the completion path stop the header and footer so they don't keep spinning.
            if (mPageNum > 1) {
              // For example, a failed page 3 sets mPageNum back to 2, so the next load-more
              // increments it to 3 and asks for the same page again.
              mPageNum--;
            } else {
              msvStatusView.showError();
            }
            srlRefreshView.finishRefresh();
            srlRefreshView.finishLoadMore();
          }

          @Override
          public void onComplete() {
            srlRefreshView.finishRefresh();
            srlRefreshView.finishLoadMore();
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
        // A retry reloads only the left column; the right column follows from its success.
        msvStatusView.showLoading();
        getLeftListData();
      }
    });

    mModelAgreementCategoryLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, Object item, int position) {
        // The clicked position is marked as checked first, so getSingleSelectedItem returns the
        // item that was just tapped.
        mModelAgreementCategoryLeftAdapter.setItemChecked(position);

        // 获取右侧列表
        ModelAgreementCategoryLeftResult.DataDTO.CategoryDtoDTO categoryDtoDTO = mModelAgreementCategoryLeftAdapter.getSingleSelectedItem();
        mCategoryTwoId = categoryDtoDTO.getId() + "";
        // Resetting to page 1 makes the response replace the right column rather than append to
        // the previous subcategory's rows.
        mPageNum = 1;
        getRightListData();
      }
    });

    mModelAgreementCategoryRightAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View v, Object item, int position) {
        // The cast holds because the right adapter only receives ListDTO rows from
        // getRightListData.
        ModelAgreementCategoryRightResult.DataDTO.ListDTO dataDTO = (ModelAgreementCategoryRightResult.DataDTO.ListDTO) item;

        Bundle bundle = new Bundle();
        bundle.putString("goodsSn", dataDTO.getGoodsSn());
        startActivity(ModelAgreementDetailActivity.class, bundle);
      }
    });

    srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh reloads the current subcategory from its first page.
        mPageNum = 1;
        getRightListData();
      }
    });

    srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; getRightListData's error path lowers it again if
        // that page fails.
        mPageNum += 1;
        getRightListData();
      }
    });

    // 搜索
    findViewById(R.id.rl_search_box).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(SearchModelAgreementActivity.class);
      }
    });
  }
}
