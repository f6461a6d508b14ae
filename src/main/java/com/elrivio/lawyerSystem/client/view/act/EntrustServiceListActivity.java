/*
 * Lists the services one lawyer offers and forwards a tapped service to a submission screen. The
 * lawyer id arrives in the launch extras through toThisActivity. initView sets up the list,
 * initData starts the first load, and initListener adds a retry on the status view and routing for
 * item clicks. getServicesList is the single loading path. It moves the status view through
 * loading, then empty, content or error, and refills the adapter on the main thread.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.EntrustServiceListAdapter;
import com.elrivio.lawyerSystem.client.bean.LawyerServicesListResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 委托服务列表
 */

public class EntrustServiceListActivity extends BaseActivity {

  private final static String TAG = "EntrustServiceListActiv";

  @BindView(R.id.tv_title) TextView tvTitleView;
  @BindView(R.id.rv_recycler_view) RecyclerView rvRecyclerView;
  @BindView(R.id.msv_status_view) MultiStatusView msvStatusView;

  private Activity self = this;
  private EntrustServiceListAdapter mEntrustServiceListAdapter;
  /**
   * Stays "" when the activity is started without extras. The same id is sent with the service
   * request and passed on to both submission screens.
   */
  private String mLawyerId = "";

  @Override
  public int getLayoutResId() {
    return R.layout.activity_entrust_service_list;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // getString returns null when the extras lack the key, and that null replaces the ""
      // default.
      mLawyerId = bundle.getString("lawyer_id");
    }
    tvTitleView.setText("服务列表");
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(self));
    mEntrustServiceListAdapter = new EntrustServiceListAdapter(self, new ArrayList<>(),
        R.layout.item_enrust_service_list);
    rvRecyclerView.setAdapter(mEntrustServiceListAdapter);
  }

  @Override
  public void initData() {
    super.initData();
    getServicesList();
  }

  /**
   * Writes the id under the key that initView reads back; starting the activity any other way
   * leaves the id at its default.
   */
  public static void toThisActivity(Activity activity, String lawyerId) {
    Intent intent = new Intent(activity, EntrustServiceListActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("lawyer_id", lawyerId);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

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
        // Retry reruns the whole load, including the loading state, so the error view is replaced
        // at once.
        getServicesList();
      }
    });
    mEntrustServiceListAdapter
        .setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(View view, Object data, int position) {
            LawyerServicesListResult.ServiceListDTO bean = (LawyerServicesListResult.ServiceListDTO) data;
            // Only types 6 and 5 open a screen, and a tap on any other type does nothing. For
            // example, a service with type 5 opens SubmitLawsuitActivity with its id and
            // mLawyerId.
            if (bean.getServiceType() == 6) {
              SubmitLegalCounselActivity.toThisActivity(self, bean.getId(), mLawyerId);
            } else if (bean.getServiceType() == 5) {
              SubmitLawsuitActivity.toThisActivity(self, bean.getId(), mLawyerId);
            }
          }
        });
  }

  /**
   * 获取服务列表
   */
  private void getServicesList() {
    // Shown before the request, so a retry after an error visibly restarts.
    msvStatusView.showLoading();
    LawyerServiceImp.getInstance()
        .getLawyerServicesList(mLawyerId)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ResourceObserver<LawyerServicesListResult>() {
          @Override
          public void onNext(LawyerServicesListResult result) {
            if (result == null || result == null ||
                result.getServiceList() == null ||
                result.getServiceList().isEmpty()) {
              msvStatusView.showEmpty();
            } else {
              msvStatusView.showContent();
              // 处理服务列表并展示
              mEntrustServiceListAdapter.clear();
              mEntrustServiceListAdapter.addAll(result.getServiceList());
            }
          }

          @Override
          public void onError(Throwable e) {
            // The retry button wired in initListener is how the user tries again. The toast shows
            // the text ErrorUtils.errorHandle makes from e.
            msvStatusView.showError();
            // 异常处理
            ToastUtils.showShort(ErrorUtils.errorHandle(e));
          }

          // Nothing to do here, since onNext has already set the final view state.
          @Override
          public void onComplete() {

          }
        });

  }
}
