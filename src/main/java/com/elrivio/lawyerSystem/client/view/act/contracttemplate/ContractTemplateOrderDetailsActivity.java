/*
 * Shows one contract-template order fetched by its order number and lets the user cancel or delete
 * it, open its contract file, or phone its lawyer. initView reads the order number from the
 * intent, and initData then loads the details. The response fills the text views, stores the data
 * in mResult, and uses the order status to decide which action buttons are visible. The close and
 * delete buttons both go through a confirmation dialog before their request runs; on success each
 * request closes the screen and posts a sticky UpdateContractTemplateEvent. The view-contract and
 * call handlers read mResult and show a toast while it is still null.
 */
package com.elrivio.lawyerSystem.client.view.act.contracttemplate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.ContractTemplateOrderListDetailsResult;
import com.elrivio.lawyerSystem.client.bean.DaishuCloseOrderResult;
import com.elrivio.lawyerSystem.client.bean.event.UpdateContractTemplateEvent;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.elrivio.lawyersystem.common.widget.MultiStatusView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class ContractTemplateOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_create_time)
    TextView tvCrateTimeView;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNumView;
    @BindView(R.id.tv_price)
    TextView tvPriceView;
    @BindView(R.id.tv_price1)
    TextView tvPrice1View;
    @BindView(R.id.tv_price2)
    TextView tvPrice2View;
    @BindView(R.id.tv_lawyer_name)
    TextView tvLawyerNameView;
    @BindView(R.id.tv_lawyer_phone)
    TextView tvLawyerPhoneView;
    @BindView(R.id.tv_name)
    TextView tvNameView;
    @BindView(R.id.btn_pay)
    Button btnPayView;
    @BindView(R.id.btn_view_contract)
    Button btnViewContractView;
    @BindView(R.id.btn_close_order)
    Button btnCloseOrderView;
    @BindView(R.id.btn_delete_order)
    Button btnDeleteOrderView;
    @BindView(R.id.msv_status_view)
    MultiStatusView msvStatusView;
    /**
     * Looked up by hand in initView rather than bound with the fields above.
     */
    private TextView tvTitleView;
    /**
     * Identifies the order in all three requests: details, cancel and delete.
     */
    private String mOrderSn;
    /**
     * Lets the anonymous listeners refer to the activity, since this inside them means the
     * listener.
     */
    private Activity self = this;
    /**
     * Null until a response with data arrives; a later failed retry or empty response leaves the
     * previous value in place.
     */
    private ContractTemplateOrderListDetailsResult.DataDTO mResult;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvTitleView = findViewById(R.id.tv_title);
        tvTitleView.setText("合同订单");

        // Without extras mOrderSn stays null and is sent as is by every request below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderSn = bundle.getString("order_sn");
        }

    }

    @Override
    public void initData() {
        super.initData();
        // The status view starts in its loading state; onNext switches it to content or empty and
        // onError to error, which offers the retry handler.
        msvStatusView.showLoading();
        getDetailsData();
    }

    /**
     * Sends the cancel request on a new thread and handles the result on the main thread, so the
     * view and toast calls in the callbacks run on the UI thread. The base class's loading
     * indicator is shown here and dismissed in both onNext and onError.
     */
    private void closeOrder() {
        showLoading();
        LawyerServiceImp.getInstance()
                .contractTempCancel(mOrderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaishuCloseOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DaishuCloseOrderResult daishuCloseOrderResult) {
                        dismissLoading();
                        ToastUtils.showShort("订单已取消");
                        // The sticky post still reaches subscribers after this finish(): EventBus
                        // keeps the latest sticky event and hands it to subscribers that register
                        // afterwards.
                        finish();
                        EventBus.getDefault().postSticky(new UpdateContractTemplateEvent());
                    }

                    // A failed request only removes the loading indicator; the screen stays open
                    // with no message, so the user can press the button again.
                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow as closeOrder but calls the delete endpoint and reports deletion; it is reached
     * only from the dialog with isDel true.
     */
    private void deleteOrder() {
        showLoading();
        LawyerServiceImp.getInstance()
                .contractTempDelete(mOrderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DaishuCloseOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DaishuCloseOrderResult daishuCloseOrderResult) {
                        dismissLoading();
                        ToastUtils.showShort("订单已删除");
                        finish();
                        EventBus.getDefault().postSticky(new UpdateContractTemplateEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Called from initData and from the retry listener, each time after the status view has been
     * set to loading.
     */
    private void getDetailsData() {
        LawyerServiceImp.getInstance()
                .contractTemplateOrderListDetails(mOrderSn)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContractTemplateOrderListDetailsResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the inherited mDisposables container.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(ContractTemplateOrderListDetailsResult result) {
                        // A null body or null data counts as empty rather than as an error.
                        if (result != null && result.getData() != null) {
                            msvStatusView.showContent();
                            mResult = result.getData();
                            tvCrateTimeView.setText(String.format("下单时间：%s", result.getData().getOrderDetail().getCreateTime()));
                            tvOrderNumView.setText(String.format("订单编号：%s", result.getData().getOrderDetail().getOrderSn()));

                            // The same actual price fills all three price views, e.g. a value of
                            // 99.00 shows as ¥ 99.00 in each.
                            tvPriceView.setText(String.format("¥ %s", result.getData().getOrderDetail().getActualPrice()));
                            tvPrice1View.setText(String.format("¥ %s", result.getData().getOrderDetail().getActualPrice()));
                            tvPrice2View.setText(String.format("¥ %s", result.getData().getOrderDetail().getActualPrice()));

                            tvNameView.setText(result.getData().getOrderDetail().getGoodsName());

                            tvLawyerNameView.setText(String.format("姓名：%s", result.getData().getOrderDetail().getLawyer()));

                            tvLawyerPhoneView.setText(String.format("电话：%s", result.getData().getOrderDetail().getLawyerPhone()));

                            // Visibility follows the status code: 101 shows close and pay, 201
                            // shows view contract and delete, and any other value such as 301
                            // shows only delete. Delete is shown exactly when the status is not
                            // 101, so close and delete never appear together.
                            int orderStatus = result.getData().getOrderDetail().getOrderStatus();
                            btnCloseOrderView.setVisibility(orderStatus == 101 ? View.VISIBLE : View.GONE);
                            btnPayView.setVisibility(orderStatus == 101 ? View.VISIBLE : View.GONE);
                            btnViewContractView.setVisibility(orderStatus == 201 ? View.VISIBLE : View.GONE);

                            btnDeleteOrderView.setVisibility(orderStatus != 101 ? View.VISIBLE : View.GONE);
                        } else {
                            msvStatusView.showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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

        // Retry repeats the initial load sequence: loading state first, then the request.
        msvStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msvStatusView.showLoading();
                getDetailsData();
            }
        });

        // Both order buttons share one dialog; the flag passed in decides the wording and which
        // request runs.
        btnCloseOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseDialog(false);
            }
        });

        btnDeleteOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseDialog(true);
            }
        });

        btnViewContractView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both loaded data and a non-empty file URL; the goods name is passed along
                // with the URL to the preview screen.
                if (null != mResult && !TextUtils.isEmpty(mResult.getFileUrl())) {
                    PreviewWordActivity.toThisActivity(self, mResult.getFileUrl(), mResult.getOrderDetail().getGoodsName());
                } else {
                    ToastUtils.showShort("暂无文件");
                }
            }
        });
    }

    @OnClick(R.id.ll_call_phone)
    public void onCallPhone() {
        // Each step of the chain is checked, so a tap before the details load or with no phone
        // number gives a toast instead of dialling.
        if (mResult != null && mResult.getOrderDetail() != null && !TextUtils.isEmpty(mResult.getOrderDetail().getLawyerPhone())) {
            callPhone(mResult.getOrderDetail().getLawyerPhone());
        } else {
            ToastUtils.showShort("暂无联系方式");
        }
    }

    /**
     * With isDel true, the message asks to confirm deletion and the confirm button runs
     * deleteOrder; otherwise it asks to confirm cancellation and runs closeOrder.
     */
    private void showCloseDialog(boolean isDel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        builder.setMessage(String.format("确认%s订单?", isDel ? "删除" : "取消"));

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the request starts, so only the loading indicator
                // remains on screen.
                dialog.dismiss();
                if (isDel) {
                    deleteOrder();
                } else {
                    closeOrder();
                }
            }
        });
        // This negative button, labelled cancel, only closes the dialog; it does not cancel the
        // order.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The layout inflated for this screen must contain every id that is bound or looked up above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_contract_template_order_details;
    }
}
