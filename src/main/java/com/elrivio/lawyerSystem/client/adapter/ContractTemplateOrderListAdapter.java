/*
 * Binds contract-template order rows. Each row shows the order number, a status text mapped from
 * the order status code, the goods name and the paid price. A message view is shown unless the
 * order's seeStatus is 1.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.view.View;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ContractTemplateOrderListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

public class ContractTemplateOrderListAdapter extends GoAdapter<ContractTemplateOrderListResult.DataDTO.ListDTO> {

    public ContractTemplateOrderListAdapter(Context context, List<ContractTemplateOrderListResult.DataDTO.ListDTO> mList, int layoutId) {
        super(context, mList, layoutId);
    }


    @Override
    public void convert(GoViewHolder viewHolder, ContractTemplateOrderListResult.DataDTO.ListDTO dataDTO, int position) {
        // getOrderStatus() is converted with toString before the lookup, so it must be non-null. A
        // seeStatus of 1 hides tv_msg, and any other value shows it.
        viewHolder.setText(R.id.tv_order_num, String.format("订单编号：%s", dataDTO.getOrderSn()))
                .setText(R.id.tv_status, getStatus(dataDTO.getOrderStatus().toString()))
                .setText(R.id.tv_name, dataDTO.getGoodsName())
                .setText(R.id.tv_price, String.format("实付：¥ %s", dataDTO.getActualPrice() ))
                .setVisibility(R.id.tv_msg, dataDTO.getSeeStatus() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps status codes by string comparison: 101 gives 待付款, 201 gives 已付款 and 301 gives 已取消. Any
     * other code, such as 401, yields an empty string, which leaves the status view blank.
     */
    private String getStatus(String status) {
        if (status.equals("101")) {
            return "待付款";
        } else if (status.equals("201")) {
            return "已付款";
        } else if (status.equals("301")) {
            return "已取消";
        }
        return "";
    }
}
