/*
 * Lists contract template orders for the status string given to newInstance, one page at a time,
 * with views looked up by id in initView. Pull-to-refresh, load-more, retry, fetchData and an
 * UpdateContractTemplateEvent on the default EventBus all go through getOrderListData, which
 * handles each response according to the shared mPageNum. Tapping a row marks its messages as
 * read, which reloads page 1 on success, and at once opens the order details by order number. The
 * fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.elrivio.lawyerSystem.client.view.frg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.adapter.ContractTemplateOrderListAdapter;
import com.elrivio.lawyerSystem.client.bean.ContractTemplateOrderListResult;
import com.elrivio.lawyerSystem.client.bean.UpdateMineUnreadMsgResult;
import com.elrivio.lawyerSystem.client.bean.event.UpdateContractTemplateEvent;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.contracttemplate.ContractTemplateOrderDetailsActivity;
import com.elrivio.lawyersystem.common.adapter.callback.OnItemClickListener;
import com.elrivio.lawyersystem.common.mvp.view.frg.BaseFragment;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractTemplateOrderListFragment extends BaseFragment {

    /**
     * Overwritten in initView from the "index" argument and sent with every list request.
     */
    private String mOrderStatus = "";

    private ContractTemplateOrderListAdapter mContractTemplateOrderListAdapter;

    /**
     * One-based page shared by all load paths. fetchData, refresh, retry, the update event and a
     * successful updateMsg reset it to 1, load-more raises it, and a failed later page lowers it
     * again.
     */
    private int mPageNum = 1;

    private MultiStatusView msvStatusView;

    private RecyclerView rvRecyclerView;

    private SmartRefreshLayout srlRefreshView;


    public ContractTemplateOrderListFragment() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_contract_template_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The three views are found by id under rootView; a missing id leaves its field null.
        rvRecyclerView = rootView.findViewById(R.id.rv_recycler_view);
        srlRefreshView = rootView.findViewById(R.id.srl_refresh_layout);
        msvStatusView = rootView.findViewById(R.id.msv_status_view);
        // The registration lasts until onDestroy, and onUpdate reloads page 1 whenever an
        // UpdateContractTemplateEvent is posted in between.
        EventBus.getDefault().register(this);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mContractTemplateOrderListAdapter = new ContractTemplateOrderListAdapter(
                getContext(),
                new ArrayList<>(),
                R.layout.item_contract_template_order_list);
        rvRecyclerView.setAdapter(mContractTemplateOrderListAdapter);
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance or otherwise be given arguments.
        mOrderStatus = getArguments().getString("index");
    }

    @Override
    public void fetchData() {
        msvStatusView.showLoading();
        // Unlike the consultant list, this first load also resets the page, so a repeated
        // fetchData starts over from page 1.
        mPageNum = 1;
        getOrderListData();
    }


    /**
     * The event's contents are not read; any post simply reloads page 1.
     */
    @Subscribe
    public void onUpdate(UpdateContractTemplateEvent event) {
        mPageNum = 1;
        getOrderListData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void getOrderListData() {

        // Only the status and the page are sent with this request, no account.
        LawyerServiceImp
                .getInstance()
                .contractTemplateOrderList(mOrderStatus, mPageNum)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContractTemplateOrderListResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContractTemplateOrderListResult result) {
                        // Page 1 replaces the rows or clears them and shows the empty view. Later
                        // pages append at the end, and one without data or list appends nothing.
                        if (mPageNum == 1) {
                            if (result != null && result.getData() != null && result.getData().getList() != null && !result.getData().getList().isEmpty()) {
                                msvStatusView.showContent();
                                mContractTemplateOrderListAdapter.clear();
                                mContractTemplateOrderListAdapter.addAll(result.getData().getList());
                            } else {
                                msvStatusView.showEmpty();
                                mContractTemplateOrderListAdapter.clear();
                            }
                        } else if (result != null && result.getData() != null && result.getData().getList() != null) {
                            msvStatusView.showContent();
                            // For example, with 10 rows loaded, a page of 10 goes to positions 10
                            // to 19.
                            mContractTemplateOrderListAdapter.addAllAt(mContractTemplateOrderListAdapter.getItemCount(), result.getData().getList());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                        // A failed later page keeps the loaded rows, and the next load-more asks
                        // for it again.
                        if (mPageNum > 1) {
                            mPageNum--;
                        } else {
                            msvStatusView.showError();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete does not follow onError, so the refresh and load-more
                        // indicators are finished in both.
                        srlRefreshView.finishRefresh();
                        srlRefreshView.finishLoadMore();
                    }
                });
    }


    @Override
    public void initListener() {
        super.initListener();

        mContractTemplateOrderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object model, int pos) {

                ContractTemplateOrderListResult.DataDTO.ListDTO data = (ContractTemplateOrderListResult.DataDTO.ListDTO) model;
                // The details screen opens without waiting for updateMsg, whose success later
                // reloads page 1.
                updateMsg(data.getOrderId());

                Bundle bundle = new Bundle();
                // The details activity receives the order number under "order_sn"; the order id is
                // used only for the read marking.
                bundle.putString("order_sn", data.getOrderSn());
                startActivity(ContractTemplateOrderDetailsActivity.class, bundle);
            }
        });

        srlRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageNum = 1;
                getOrderListData();
            }
        });

        srlRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPageNum++;
                getOrderListData();
            }
        });

        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                mPageNum = 1;
                getOrderListData();
            }
        });

    }

    /**
     * Marks the order's messages as read with type 2 and reloads page 1 on success; errors are
     * ignored.
     */
    private void updateMsg(String orderId) {
        LawyerServiceImp
                .getInstance()
                .updateMineUnreadMsg(orderId + "", 2)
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
                        getOrderListData();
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
     * Stores the status under "index", the key that initView reads without a fallback.
     */
    public static ContractTemplateOrderListFragment newInstance(String index) {
        ContractTemplateOrderListFragment fragment = new ContractTemplateOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
}
