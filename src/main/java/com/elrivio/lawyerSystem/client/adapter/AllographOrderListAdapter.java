/*
 * List adapter for writing-service orders. It fills each row with order number, status label,
 * names, prices and the lawyer's phone. Which action buttons show depends on the order status
 * code. Clicks on call, pay, delete and close go to a single optional listener, which is read at
 * click time.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.DaishuOrderListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class AllographOrderListAdapter extends GoAdapter<DaishuOrderListResult.DataDTO.ListDTO> {
    /**
     * Can be set or replaced after rows are bound, because each click handler reads this field
     * only when it fires.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public AllographOrderListAdapter(Context context, List<DaishuOrderListResult.DataDTO.ListDTO> itemList, int layout) {
        super(context, itemList, layout);
    }

    @Override
    public void convert(GoViewHolder holder, DaishuOrderListResult.DataDTO.ListDTO result, int position) {
        // Status codes decide the buttons. For 101, getStatus gives the awaiting-payment label and
        // both tv_pay and tv_close are visible while tv_del is gone. For 301, only tv_del is
        // visible. For 201 and 401, none of the three buttons show. A seeStatus of 1 hides tv_msg,
        // and any other value shows it.
        holder.setText(R.id.tv_order_num, String.format("订单编号：%s", result.getOrderSn()))
                .setText(R.id.tv_status, getStatus(result.getOrderStatus() + ""))
                .setText(R.id.tv_daishu_name, String.format("代书名称：%s", result.getWriteName()))
                .setText(R.id.tv_lawyer_name, String.format("委托律师：%s", result.getLawyer()))
                .setText(R.id.tv_price, String.format("¥%s", result.getWritePrice()))
                .setVisibility(R.id.tv_msg, result.getSeeStatus() == 1 ? View.GONE : View.VISIBLE)
                .setText(R.id.tv_rel_price, String.format("实付：¥%s", result.getActualPrice()))
                .setText(R.id.tv_lawyer_phone, String.format("律师电话：%s", result.getLawyerPhone()))
                .setVisibility(R.id.tv_pay, result.getOrderStatus() == 101 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.tv_del, result.getOrderStatus() == 301 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.tv_close, result.getOrderStatus() == 101 ? View.VISIBLE : View.GONE)
                .setChildClickListener(R.id.ll_call_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener set, a click does nothing.
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onCallPhone(result.getLawyerPhone());
                        }
                    }
                })
                .setChildClickListener(R.id.tv_pay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            // Unlike the delete and close callbacks, onPay passes no order number,
                            // so the receiver cannot tell which order it came from.
                            onItemChildClickListener.onPay();
                        }
                    }
                })
                .setChildClickListener(R.id.tv_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onDel(result.getOrderSn());
                        }
                    }
                })
                .setChildClickListener(R.id.tv_close, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemChildClickListener != null) {
                            onItemChildClickListener.onClose(result.getOrderSn());
                        }
                    }
                });


    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * Maps the order status code, passed as a string, to a label: 101 awaiting payment, 201 in
     * progress, 401 completed and 301 cancelled. Any other code gives an empty string.
     */
    private String getStatus(String status) {
        if (status.equals("101")) {
            return "待付款";
        } else if (status.equals("201")) {
            return "进行中";
        } else if (status.equals("401")) {
            return "已完成";
        } else if (status.equals("301")) {
            return "已取消";
        } else {
            return "";
        }
    }

    /**
     * Receives the row actions; phone and order number come from the clicked row's item.
     */
    public interface OnItemChildClickListener {
        void onCallPhone(String phone);

        void onPay();

        void onDel(String orderSn);

        void onClose(String orderSn);
    }
}
