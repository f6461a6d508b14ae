/*
 * Shows a paged list of entrust orders for the status string given to newInstance.
 * Pull-to-refresh, load-more and retry all go through getListData. The shared mPageNum decides how
 * getListData uses a response: page 1 replaces the rows or shows the empty view, and later pages
 * are appended. A row click marks the order's messages as read and, once that succeeds, reloads
 * page 1. The close button asks for confirmation, then closes the order and reloads page 1. Other
 * child buttons open a contract preview or a risk notice, either as a fixed PDF or as a web page.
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

public class ConsultantOrderListFragment extends BaseFragment {

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshView;

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;

    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;

    /**
     * Read from the "index" argument in initView and sent with every list request; it stays null
     * if the fragment has no arguments.
     */
    private String mOrderStatus;

    private LawsuitOrderListAdapter mLawsuitOrderListAdapter;

    /**
     * One-based page number shared by every load path. Refresh, retry and the success paths of
     * updateMsg and closeOrder reset it to 1, load-more raises it, and a failed later page lowers
     * it again.
     */
    private int mPageNum = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_consultant_order_list;
    }

    @Override
    public void fetchData() {
        // mPageNum is not reset here, so this load uses the field's current value, which starts at
        // 1.
        msvStatusView.showLoading();
        getListData();
    }

    /**
     * Stores the status string under "index", the key that initView reads back into mOrderStatus.
     */
    public static ConsultantOrderListFragment newInstance(String index) {
        ConsultantOrderListFragment fragment = new ConsultantOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mOrderStatus = bundle.getString("index");
        }

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts empty; rows arrive only through the onNext of getListData.
        mLawsuitOrderListAdapter = new LawsuitOrderListAdapter(getContext(), new ArrayList<>(), R.layout.item_lawsuit_order_list);
        rvRecyclerView.setAdapter(mLawsuitOrderListAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before loading makes onNext replace the rows instead of appending
                // them.
                mPageNum = 1;
                getListData();
            }
        });

        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that getListData asks for the next page and onNext
                // appends it.
                mPageNum++;
                getListData();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry shows the loading view and restarts from page 1, because the error view
                // appears only when page 1 failed.
                msvStatusView.showLoading();
                mPageNum = 1;
                getListData();
            }
        });

        mLawsuitOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object model, int pos) {
                // The adapter hands back the row's model, cast to the entrust order type the
                // adapter was filled with.
                EntrustOrderListResult.EntrustOrderDTO data = (EntrustOrderListResult.EntrustOrderDTO) model;
                // No screen opens on a row click; the click only marks the messages and, on
                // success, refreshes the list.
                updateMsg(data.getOrderId());
            }
        });

        mLawsuitOrderListAdapter.setOnChildItemClickListener(new LawsuitOrderListAdapter.OnChildItemClickListener() {
            @Override
            public void onClose(String orderId) {
                showCloseDialog(orderId);

            }

            @Override
            public void lastContract(String title, String url) {
                // Opens the contract at url in the preview activity, with title as its heading.
                PreviewWordActivity.toThisActivity(getContext(), url, title);
            }

            @Override
            public void onRisks(EntrustOrderListResult.EntrustOrderDTO data) {
                // 当事人带有原告/被告/第三人标记时为民事案件，否则为刑事案件
                if (data.getFileState() == 1) {
                    // Only when fileState is 1 is a fixed PDF chosen; any one of the three party
                    // markers in the user name picks the first template.
                    if (data.getUserName().contains("(原告)") ||
                            data.getUserName().contains("(被告)") ||
                            data.getUserName().contains("(第三人)")) {
                        PreviewWordActivity.toThisActivity(getContext(), "https://law-app.example/template/%E6%B0%91%E4%BA%8B%E6%A1%88%E4%BB%B6%E9%A3%8E%E9%99%A9%E5%91%8A%E7%9F%A5%E4%B9%A6.pdf", "风险告知书");
                    } else {
                        PreviewWordActivity.toThisActivity(getContext(), "https://law-app.example/template/%E5%88%91%E4%BA%8B%E6%A1%88%E4%BB%B6%E9%A3%8E%E9%99%A9%E5%91%8A%E7%9F%A5%E4%B9%A6.pdf", "风险告知书");
                    }

                } else {
                    // Any other fileState opens the order's own risk value in the web activity.
                    CommonWebActivity.toThisActivity(getActivity(), data.getRisk());
                }

            }

            @Override
            public void onConfirm(EntrustOrderListResult.EntrustOrderDTO order) {

            }
        });
    }

    /**
     * Confirming dismisses the dialog before closeOrder runs; cancelling only dismisses it, so no
     * request is sent.
     */
    private void showCloseDialog(final String id) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
        dialogBuilder.setMessage(String.format("确认取消订单?"));
        dialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                closeOrder(id);
            }
        });

        dialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Marks the order's messages as read with type 3, then reloads page 1 on success; errors are
     * ignored and the list stays as it is.
     */
    private void updateMsg(String orderId) {
        LawyerServiceImp
                .getInstance()
                .updateMineUnreadMsg(orderId + "", 3)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UpdateMineUnreadMsgResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UpdateMineUnreadMsgResult updateMineUnreadMsgResult) {
                        // 更新成功
                        mPageNum = 1;
                        getListData();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The loading indicator is dismissed in onNext, onError and onComplete, so it goes away
     * whatever the outcome.
     */
    private void closeOrder(String orderId) {
        showLoading();
        LawyerServiceImp
                .getInstance()
                .entrustOrderClose(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntrustOrderCloseResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntrustOrderCloseResult result) {
                        dismissLoading();
                        // Only result code 601 counts as success here: its nested message is
                        // toasted and page 1 is reloaded. Any other code leaves the list unchanged
                        // and shows no message.
                        if (result != null && result.getCode() == 601) {
                            ToastUtils.showShort(result.getData().getData());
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
                });
    }


    private void getListData() {
        // The account stored under "user" is sent with each request, and the fixed "6" is passed
        // as the last argument on every page.
        String account = SPUtils.getInstance().getString("user");

        LawyerServiceImp
                .getInstance()
                .entrustOrderList(account,
                        mPageNum,
                        mOrderStatus,
                        "6")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntrustOrderListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntrustOrderListResult result) {
                        // The branch uses mPageNum as it is when the response arrives, not as it
                        // was when the request was sent.
                        if (mPageNum == 1) {
                            if (result != null && result.getEntrustOrder() != null && !result.getEntrustOrder().isEmpty()) {
                                msvStatusView.showContent();

                                mLawsuitOrderListAdapter.clear();
                                mLawsuitOrderListAdapter.addAll(result.getEntrustOrder());
                            } else {
                                mLawsuitOrderListAdapter.clear();
                                msvStatusView.showEmpty();
                            }
                        } else if (result != null && result.getEntrustOrder() != null) {
                            // Later pages are appended at the end, and an empty page still leaves
                            // the content view showing. A later page without a list appends
                            // nothing.
                            msvStatusView.showContent();
                            // Appends after the last row; for example, with 20 rows loaded, a page
                            // of 5 lands at positions 20 to 24.
                            mLawsuitOrderListAdapter.addAllAt(mLawsuitOrderListAdapter.getItemCount(), result.getEntrustOrder());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // The error view is shown for the first page. A failed later page keeps
                        // the loaded rows, and the next load-more asks for it again.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            msvStatusView.showError();
                        }
                    }

                    // RxJava calls either onError or onComplete, never both, so the refresh and
                    // load-more indicators are finished in both.
                    @Override
                    public void onComplete() {
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }

}
