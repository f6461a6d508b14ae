/*
 * Collects the user's name, ID card number and phone for one allograph entry and lawyer, and
 * submits them. toThisActivity puts the id and lawyer_id into the extras, and initView reads them
 * back. onSubmit checks the three inputs in order and stops at the first failure with a toast.
 * After that it hides the keyboard, shows loading and calls submitOrder. Only a reply whose code
 * is 601 shows the success toast and closes the screen. Any other reply just removes the loading
 * state and keeps the form open.
 */
package com.elrivio.lawyerSystem.client.view.act.allograph;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.SubmitDaishuResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.ErrorUtils;
import com.elrivio.lawyerSystem.client.utils.XTextUtils;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AllographEntrustSubmitActivity extends BaseActivity {

    /**
     * These fields are assigned by AllographEntrustSubmitActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.tv_title) TextView tvTitleView;
    @BindView(R.id.et_username) EditText etUsernameView;
    @BindView(R.id.et_id_card) EditText etIdCardView;
    @BindView(R.id.et_phone) EditText etPhoneView;

    private String mId;
    private String mLawyerId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Without extras, mId and mLawyerId stay null and are sent to submitDaishu as null.
        if (bundle != null) {
            mId = bundle.getString("id");
            mLawyerId = bundle.getString("lawyer_id");
        }

        tvTitleView.setText("填写代书相关信息");

    }

    @Override
    public void initListener() {
        super.initListener();
    }



    @Override
    public int getLayoutResId() {
        return R.layout.activity_allograph_entrust_submit;
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
       // Each input is first checked for being empty and then, for the ID card and phone, for
       // format through XTextUtils. The first failing check decides the toast that is shown.
       String username = etUsernameView.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入个人姓名");
            return;
        }

        String idCard = etIdCardView.getText().toString();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showShort("请输入身份证号码");
            return;
        }
        if (!XTextUtils.isCardId(idCard)) {
            ToastUtils.showShort("请输入正确的身份证号码");
            return;
        }

        String phone = etPhoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (!XTextUtils.isMobile(phone)) {
            ToastUtils.showShort("请输入正确的联系方式");
            return;
        }

        // The keyboard is hidden before the loading state appears. Every reply path must call
        // dismissLoading to undo the loading state.
        hideInputMethod();
        showLoading();
        submitOrder(username, idCard, phone);
    }

    private void submitOrder(String username, String idCard, String phone) {
        LawyerServiceImp.getInstance()
                .submitDaishu(mId, mLawyerId, username, idCard, phone)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitDaishuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitDaishuResult result) {
                        // Loading is dismissed for any reply. A result that is null or has another
                        // code ends here with no message, and the screen stays open.
                        dismissLoading();
                        if (result != null && result.getCode() == 601) {
                            ToastUtils.showShort("提交代书成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures show the ErrorUtils message and remove the loading state,
                        // leaving the entered values in place for another try.
                        String error = ErrorUtils.errorHandle(e);
                        ToastUtils.showShort(error);
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The "id" and "lawyer_id" keys written here must match the ones initView reads.
     */
    public static void toThisActivity(Activity activity, String id, String lawyerId) {
        Intent intent = new Intent(activity, AllographEntrustSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("lawyer_id", lawyerId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
