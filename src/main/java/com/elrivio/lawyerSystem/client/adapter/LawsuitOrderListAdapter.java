/*
 * Binds each entrust order to a list row showing the order number, lawyer, paid amount, creation
 * time and a set of buttons. The buttons are chosen from the order's audit status, view status,
 * service type, file state and contract state. Button taps go to an optional
 * OnChildItemClickListener set through setOnChildItemClickListener, and each handler does nothing
 * when it is null. The first-draft contract tap is the exception: it always sets the order's
 * qianzi flag and rebinds the row. The user-sign button reads that flag, so this state lives in
 * the bound item itself rather than in the adapter.
 */
package com.elrivio.lawyerSystem.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.EntrustOrderListResult;
import com.elrivio.lawyersystem.common.adapter.GoAdapter;
import com.elrivio.lawyersystem.common.adapter.GoViewHolder;

import java.util.List;

/**
 *     desc   : 诉讼委托订单
 */
public class LawsuitOrderListAdapter extends GoAdapter<EntrustOrderListResult.EntrustOrderDTO> {


    /**
     * Receiver for row button taps; it may stay null, and every handler checks for null before
     * calling it.
     */
    private OnChildItemClickListener onChildItemClickListener;

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public LawsuitOrderListAdapter(Context context, List<EntrustOrderListResult.EntrustOrderDTO> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, EntrustOrderListResult.EntrustOrderDTO result, int position) {
        // An empty price shows as '0'. The close button shows only while getAuditStatus() is 0,
        // and tv_msg hides only when getSeeUserStatus() is exactly 1; any other value shows it.
        holder.setText(R.id.tv_order_num, String.format("订单编号：%s", result.getOrderNumber()))
                .setText(R.id.tv_lawyer_name, String.format("委托律师：%s", result.getLawyerName()))
                .setText(R.id.tv_pay_price, String.format("支付金额：%s", TextUtils.isEmpty(result.getPrice()) ? "0" : result.getPrice()))
                .setText(R.id.tv_create_time, String.format("创建时间：%s", result.getCreateTime()))
                .setVisibility(R.id.tv_close_order, result.getAuditStatus() == 0 ? View.VISIBLE : View.GONE)
                .setVisibility(R.id.tv_msg, result.getSeeUserStatus() == 1 ? View.GONE : View.VISIBLE)
                .setChildClickListener(R.id.tv_close_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildItemClickListener != null) {
                            onChildItemClickListener.onClose(result.getEntrustId());
                        }
                    }
                })
                .setChildClickListener(R.id.tv_risks_book, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChildItemClickListener != null) {
                            onChildItemClickListener.onRisks(result);
                        }
                    }
                })
                .setChildClickListener(R.id.tv_last_contract, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the label set further down in convert, so the tap's meaning
                        // follows the file state: '初版合同' for state 1, '终版合同' for state 2.
                        TextView tvLastContract = holder.getView(R.id.tv_last_contract);
                        if (tvLastContract.getText().toString().equals("初版合同")) {
                            // Marking the order and rebinding its row makes the next convert show
                            // the user-sign button, since both branches below show it only when
                            // the file state is 1 and isQianzi() is true.
                            result.setQianzi(true);
                            notifyItemChanged(position, result);
                        }
                        if (onChildItemClickListener != null) {
                            // The label text itself is passed as the type, so the listener tells
                            // first draft from final draft by comparing strings.
                            onChildItemClickListener.lastContract(tvLastContract.getText().toString(), result.getFilePath());
                        }
                    }
                });

        TextView last_contract = holder.getView(R.id.tv_last_contract);
        TextView user_sign = holder.getView(R.id.tv_user_sign);
        TextView risks_book = holder.getView(R.id.tv_risks_book);
        // A recycled row may still show another order's buttons.
        last_contract.setVisibility(View.GONE);
        user_sign.setVisibility(View.GONE);
        risks_book.setVisibility(View.GONE);
        // Orders whose service type contains '顾问' get contract buttons only; all others also get
        // the risk notice button. A file state other than 1 or 2 leaves all three buttons hidden.
        if (result.getServiceType().contains("顾问")) {
            if (result.getFileState() == 1) {
                last_contract.setVisibility(View.VISIBLE);
                last_contract.setText("初版合同");
                if (result.isQianzi()) {
                    user_sign.setVisibility(View.VISIBLE);
                    user_sign.setText("用户签字");
                }
            }
            if (result.getFileState() == 2) {
                last_contract.setVisibility(View.VISIBLE);
                last_contract.setText("终版合同");
            }
        } else {
            if (result.getFileState() == 1) {
                last_contract.setVisibility(View.VISIBLE);
                risks_book.setVisibility(View.VISIBLE);
                last_contract.setText("初版合同");

                risks_book.setText("风险告知书");
                if (result.isQianzi()) {
                    user_sign.setVisibility(View.VISIBLE);
                    user_sign.setText("用户签字");
                }
            }
            // For non-'顾问' orders, file state 2 shows buttons only when getContractState() is 1;
            // any other contract state leaves them hidden.
            if (result.getFileState() == 2 && result.getContractState() == 1) {
                last_contract.setVisibility(View.VISIBLE);
                risks_book.setVisibility(View.VISIBLE);
                last_contract.setText("终版合同");
                risks_book.setText("风险告知书");
            }
        }


        // Confirm carries the order of this row.
        user_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChildItemClickListener != null) {
                    onChildItemClickListener.onConfirm(result);
                }
            }
        });
    }

    /**
     * onClose receives only the entrust id, onRisks and onConfirm the whole order, and
     * lastContract the button label with the order's file path.
     */
    public interface OnChildItemClickListener {
        void onClose(String entrustId);

        void onRisks(EntrustOrderListResult.EntrustOrderDTO order);

        void lastContract(String type, String filePath);

        void onConfirm(EntrustOrderListResult.EntrustOrderDTO order);
    }
}
