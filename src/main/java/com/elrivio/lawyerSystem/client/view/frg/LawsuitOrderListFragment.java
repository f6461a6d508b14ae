/*
 * Shows a paged, status-filtered list of entrust orders, with pull-to-refresh, load-more, retry,
 * order closing and document previews. Every path that changes the list first sets mPageNum,
 * either back to 1 or one higher, and then calls getListData. Its callback replaces the rows when
 * mPageNum is 1 and appends them otherwise, so mPageNum is the state that all handlers share.
 * Requests run on a new thread, report back on the main thread, and each subscription is added to
 * mDisposables. initListener registers on the adapter built in initView, so initView must run
 * first.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.LawsuitOrderListAdapter;
import com.elrivio.lawyerSystem.client.bean.EntrustOrderCloseResult;
import com.elrivio.lawyerSystem.client.bean.EntrustOrderListResult;
import com.elrivio.lawyerSystem.client.bean.UpdateMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CommonWebActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LawsuitOrderListFragment extends BaseFragment {

  @BindView(R.id.srl_refresh_layout)
  SmartRefreshLayout srlRefreshView;

  @BindView(R.id.rv_recycler_view)
  RecyclerView rvRecyclerView;

  @BindView(R.id.msv_status_view)
  MultiStatusView msvStatusView;

  /**
   * Page to request next. A value of 1 makes getListData replace the rows, and anything higher
   * makes it append. The refresh, load-more, retry, row-tap and close paths all write it before
   * loading.
   */
  private int mPageNum = 1;

  /**
   * Status filter read from the "index" argument that newInstance stores.
   */
  private String mOrderStatus;

  private LawsuitOrderListAdapter mLawsuitOrderListAdapter;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_lawsuit_order_list;
  }

  @Override
  public void fetchData() {
    // The loading view stays up until getListData's callback switches it to content, empty or
    // error.
    msvStatusView.showLoading();
    getListData();
  }

  public static LawsuitOrderListFragment newInstance(String index) {
    LawsuitOrderListFragment fragment = new LawsuitOrderListFragment();
    Bundle bundle = new Bundle();
    // The "index" key must match the one initView reads.
    bundle.putString("index", index);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // Arguments may be absent; mOrderStatus then stays null and is passed as is to the list
    // request.
    final Bundle bundle = this.getArguments();
    if (bundle != null) {
      mOrderStatus = bundle.getString("index");
    }
    rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter starts empty; rows arrive only through getListData's callback.
    mLawsuitOrderListAdapter = new LawsuitOrderListAdapter(getContext(), new ArrayList<>(), R.layout.item_lawsuit_order_list);
    rvRecyclerView.setAdapter(mLawsuitOrderListAdapter);
  }

  @Override
  public void initListener() {
    super.initListener();
    srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // 执行刷新动作
        mPageNum = 1;
        // Page 1 makes the callback clear and replace the rows instead of appending.
        getListData();
      }
    });
    // 设置上拉加载更多 监听
    srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      // The page is raised before the request; if that request fails, onError lowers it again.
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 执行加载更多动作
        mPageNum++;
        // 获取数据
        getListData();
      }
    });
    msvStatusView.setRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        msvStatusView.showLoading();
        // Retry always restarts from page 1, which also brings the error view back to content or
        // empty.
        mPageNum = 1;
        getListData();
      }
    });
    mLawsuitOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, Object data, int position) {
        // The cast assumes the adapter hands each row's EntrustOrderDTO as the click data.
        EntrustOrderListResult.EntrustOrderDTO orderDto = (EntrustOrderListResult.EntrustOrderDTO) data;
        // A tap sends the unread-message update for that order, and the list reloads from page 1
        // only if that call emits a result.
        updateMsg(orderDto.getOrderId());
      }
    });
    mLawsuitOrderListAdapter.setOnChildItemClickListener(new LawsuitOrderListAdapter.OnChildItemClickListener() {
      @Override
      public void onClose(String id) {
        //取消订单
        showCloseDialog(id);
      }

      @Override
      public void lastContract(String name,String url) {
        //查看最新合同
        PreviewWordActivity.toThisActivity(getContext(),url,name);
      }

      @Override
      public void onRisks(EntrustOrderListResult.EntrustOrderDTO data) {
        //风险告知
        if(data.getFileState()==1){
          // With fileState 1, a fixed PDF is previewed: a user name containing any of the three
          // party markers gets the first document and any other name gets the second. Every other
          // fileState opens the order's own risk address in a web page.
          if(data.getUserName().contains("(原告)")||data.getUserName().contains("(被告)")||data.getUserName().contains("(第三人)")){
            PreviewWordActivity.toThisActivity(getContext(),"https://lawservice.example/template/%E6%B0%91%E4%BA%8B%E6%A1%88%E4%BB%B6%E9%A3%8E%E9%99%A9%E5%91%8A%E7%9F%A5%E4%B9%A6.pdf","风险告知书");
          }else {
            PreviewWordActivity.toThisActivity(getContext(),"https://lawservice.example/template/%E5%88%91%E4%BA%8B%E6%A1%88%E4%BB%B6%E9%A3%8E%E9%99%A9%E5%91%8A%E7%9F%A5%E4%B9%A6.pdf","风险告知书");
          }
        }else {
          CommonWebActivity.toThisActivity(getActivity(),data.getRisk());
        }
      }

      @Override
      public void onConfirm(EntrustOrderListResult.EntrustOrderDTO order) {
        //确认拟定合同
      }
    });
  }

  private void showCloseDialog(String id) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setMessage(String.format("确认取消订单?"));
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed before the request starts, so the loading indicator from
        // closeOrder is the only thing left on screen.
        closeOrder(id);
      }
    });
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void updateMsg(String orderId) {
    // The request runs on a new thread, and onNext is delivered on the main thread, so it can
    // reload the list.
    LawyerServiceImp.getInstance().updateMineUnreadMsg(orderId + "", 3)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<UpdateMineUnreadMsgResult>() {
          @Override
          public void onNext(UpdateMineUnreadMsgResult updateMineUnreadMsgResult) {
            mPageNum = 1;
            getListData();
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onSubscribe(Disposable d) {
            mDisposables.add(d);
          }
        });
  }

  private void closeOrder(String id) {
    // The loading indicator shown here is dismissed from every callback below.
    showLoading();
    LawyerServiceImp.getInstance().entrustOrderClose(id)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<EntrustOrderCloseResult>() {
          @Override
          public void onNext(EntrustOrderCloseResult closeResult) {
            dismissLoading();
            // A null result ends here and leaves the list unchanged.
            if (closeResult == null) {
              return;
            }
            // Only code 601 shows the returned message and reloads page 1. Any other code closes
            // the loading indicator and changes nothing else.
            if (closeResult.getCode() == 601) {
              ToastUtils.showShort(closeResult.getData().getData());
              mPageNum = 1;
              getListData();
            }
          }

          @Override
          public void onError(Throwable e) {
            dismissLoading();
          }

          @Override
          public void onComplete() {
            dismissLoading();
          }

          @Override
          public void onSubscribe(Disposable d) {
            mDisposables.add(d);
          }
        });
  }

  private void getListData() {
    // The user value is read from SPUtils storage each time, so a change there affects the next
    // request.
    String user = SPUtils.getInstance().getString("user");
    // The current page, the status filter and a fixed "5" are sent with every request.
    LawyerServiceImp.getInstance().entrustOrderList(user, mPageNum, mOrderStatus, "5")
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<EntrustOrderListResult>() {
          @Override
          public void onNext(EntrustOrderListResult listResult) {
            // On page 1, a missing or empty result clears the list and shows the empty view;
            // otherwise the list is replaced. Later pages are appended after the current last
            // item, and one without a list appends nothing.
            if (mPageNum == 1) {
              if (listResult == null || listResult.getEntrustOrder() == null || listResult.getEntrustOrder().isEmpty()) {
                mLawsuitOrderListAdapter.clear();
                msvStatusView.showEmpty();
              } else {
                msvStatusView.showContent();
                mLawsuitOrderListAdapter.clear();
                mLawsuitOrderListAdapter.addAll(listResult.getEntrustOrder());
              }
            } else if (listResult != null && listResult.getEntrustOrder() != null) {
              msvStatusView.showContent();
              mLawsuitOrderListAdapter.addAllAt(mLawsuitOrderListAdapter.getItemCount(), listResult.getEntrustOrder());
            }
          }

          @Override
          public void onError(Throwable e) {
            // The same callback serves both refresh and load-more, so both indicators are finished
            // whichever one started it.
            srlRefreshView.finishRefresh();
            srlRefreshView.finishLoadMore();
            // A failed later page keeps the loaded rows, and the next load-more asks for it again.
            if (mPageNum > 1) {
              mPageNum--;
            } else {
              // Page 1 failing has no rows to fall back on, so the error view with its retry
              // action is shown.
              msvStatusView.showError();
            }
          }

          @Override
          public void onComplete() {
            // Both are finished on success as well, since either gesture may have started this
            // request.
            srlRefreshView.finishRefresh();
            srlRefreshView.finishLoadMore();
          }

          @Override
          public void onSubscribe(Disposable d) {
            mDisposables.add(d);
          }
        });
  }
}
