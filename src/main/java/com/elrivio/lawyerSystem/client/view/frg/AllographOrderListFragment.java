/*
 * Lists orders of one status page by page, with pull-to-refresh, load-more, a retry view and
 * actions on each row. The status string comes from the arguments set by newInstance and is sent
 * with every page request to LawyerServiceImp. All loads go through getDaishuOrderListData, which
 * chooses between replacing and appending by looking at mPageNum, so every caller sets mPageNum
 * first. Deleting an order, cancelling an order and tapping a row each call the server and, on
 * success, reload from page 1.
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

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.AllographOrderListAdapter;
import com.elrivio.lawyerSystem.client.bean.DaishuCloseOrderResult;
import com.elrivio.lawyerSystem.client.bean.DaishuOrderListResult;
import com.elrivio.lawyerSystem.client.bean.UpdateMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AllographOrderListFragment extends BaseFragment {


    /**
     * Switches the whole list area between the loading, empty, error and content states.
     */
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    private AllographOrderListAdapter mAllographOrderListAdapter;
    /**
     * Status filter sent with each page request. It stays empty unless initView finds arguments.
     */
    private String mOrderStatus = "";
    /**
     * 1-based page sent to the server. Refresh, retry and each successful action reset it to 1,
     * and load-more increments it, so two load-mores after a refresh request page 3. A failed
     * load-more steps it back, so the next one asks for the same page again.
     */
    private int mPageNum = 1;

    @Override
    public void fetchData() {
        // Shows the full-screen loading state and requests page 1. The result handler then
        // switches the view to content, empty or error.
        msvStatusView.showLoading();
        mPageNum = 1;
        getDaishuOrderListData();
    }

    private void getDaishuOrderListData() {
        // The request runs on a new thread and its callbacks run on the main thread, so onNext and
        // onError can touch views directly.
        LawyerServiceImp.getInstance().getDaishuOrderList(mOrderStatus, mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaishuOrderListResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DaishuOrderListResult result) {
                        // Page 1 replaces the list, and the adapter is cleared in both branches so
                        // rows from before a refresh never remain. A missing data object, a
                        // missing list and an empty list are all treated as empty.
                        if (mPageNum == 1) {
                            if (result.getData() == null || result.getData().getList() == null || result.getData().getList().isEmpty()) {
                                //显示空布局
                                mAllographOrderListAdapter.clear();
                                msvStatusView.showEmpty();
                            } else {
                                mAllographOrderListAdapter.clear();
                                msvStatusView.showContent();
                                mAllographOrderListAdapter.addAll(result.getData().getList());
                            }
                        } else if (result.getData() != null && result.getData().getList() != null) {
                            msvStatusView.showContent();
                            // Appends after the current last row so earlier pages keep their
                            // positions. A later page without data or list appends nothing.
                            mAllographOrderListAdapter.addAllAt(mAllographOrderListAdapter.getItemCount(), result.getData().getList());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Both are finished because this request may have been started by either a
                        // refresh or a load-more.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // A failed later page keeps the loaded rows on screen.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            //显示错误布局
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Ends whichever refresh or load-more indicator started this request once
                        // the stream completes.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the old rows on screen until the page-1 result clears
                // them, whereas retry shows the loading state first.
                mPageNum = 1;
                getDaishuOrderListData();
            }
        });

        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so onNext sees mPageNum > 1 and appends. For
                // example, a value of 2 appends page 2 below page 1.
                mPageNum++;
                getDaishuOrderListData();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPageNum = 1;
                msvStatusView.showLoading();
                getDaishuOrderListData();
            }
        });

        mAllographOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object data, int position) {
                // The adapter must hand rows of type ListDTO, or this cast fails. The order id is
                // turned into a string before the call.
                DaishuOrderListResult.DataDTO.ListDTO bean = (DaishuOrderListResult.DataDTO.ListDTO) data;
                updateMsg( bean.getOrderId()+"");
            }
        });

        mAllographOrderListAdapter.setOnItemChildClickListener(new AllographOrderListAdapter.OnItemChildClickListener() {
            @Override
            public void onCallPhone(String phone) {
                callPhone(phone);
            }

            @Override
            public void onPay() {

            }

            @Override
            public void onDel(String orderSn) {
                showDelOrder(orderSn);
            }

            @Override
            public void onClose(String orderSn) {
                showCloseOrder(orderSn);
            }
        });
    }

    private void updateMsg(String orderId) {

        // Sends the order id with the argument 1, then reloads page 1 so the row redraws with the
        // server's new state. On failure the list stays as it is.
        LawyerServiceImp.getInstance().updateMineUnreadMsg(orderId+"",1).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateMineUnreadMsgResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull UpdateMineUnreadMsgResult updateMineUnreadMsgResult) {
                        mPageNum = 1;
                        getDaishuOrderListData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showCloseOrder(String orderSn) {
        // Uses the fragment's context, so the fragment must be attached. Confirm runs closeOrder
        // with the same order number and then closes the dialog, while the negative button only
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认取消订单?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeOrder(orderSn);
                dialog.dismiss();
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

    private void showDelOrder(String orderSn) {
        // Same flow as showCloseOrder, but confirm runs delOrder.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("确认删除订单?");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delOrder(orderSn);
                dialog.dismiss();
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

    private void delOrder(String orderSn) {
        // The loading overlay stays up until the request ends. onComplete or onError hides it,
        // while the reload started in onNext runs on its own and updates the list when its result
        // arrives.
        showLoading();
        LawyerServiceImp.getInstance().daishuDelOrder(orderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaishuCloseOrderResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DaishuCloseOrderResult result) {
                        // On success, shows a toast and then reloads from page 1 so the deleted
                        // row disappears.
                        ToastUtils.showShort("删除成功");
                        mPageNum = 1;
                        getDaishuOrderListData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    private void closeOrder(String orderSn) {
        showLoading();
        // Same flow as delOrder but calls daishuCloseOrder, and shows its own toast on success.
        LawyerServiceImp.getInstance().daishuCloseOrder(orderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaishuCloseOrderResult>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull DaishuCloseOrderResult result) {
                        ToastUtils.showShort("取消成功");
                        mPageNum = 1;
                        getDaishuOrderListData();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getArguments();
        // When a bundle exists, mOrderStatus takes whatever getString returns for "index",
        // including null if the key is absent. Without a bundle, it keeps its empty default.
        if (bundle != null) {
            mOrderStatus = bundle.getString("index");
        }

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty list. initListener uses this adapter, so initView must
        // have run before it.
        mAllographOrderListAdapter = new AllographOrderListAdapter(getContext(), new ArrayList<>(), R.layout.item_allograph_order_list);
        rvRecyclerView.setAdapter(mAllographOrderListAdapter);
    }

    /**
     * Stores the status under "index", which is the key initView reads back. Both places must keep
     * the same key.
     */
    public static AllographOrderListFragment newInstance(String orderStatus) {
        AllographOrderListFragment fragment = new AllographOrderListFragment();
        Bundle args = new Bundle();
        args.putString("index", orderStatus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain the three ids bound by the @BindView fields.
        return R.layout.fragment_allograph_order_list;
    }
}
