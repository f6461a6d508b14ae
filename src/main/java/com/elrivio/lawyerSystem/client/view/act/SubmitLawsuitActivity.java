/*
 * Collects a personal or company party's details for a lawsuit request against a lawyer entry,
 * checks them and sends them to the lawyer service. toThisActivity packs an id and a lawyer id
 * into the launch intent, and initView reads them back into mId and mLawyerId for submitOrder to
 * send with the form data. The radio group listener swaps which input block is visible. onSubmit
 * picks its branch from the personal radio button alone and stops at the first invalid field. The
 * request runs off the main thread and returns to it, where code 601 closes the screen.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.bean.SubmitLawsuitOrderResult;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.utils.XTextUtils;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SubmitLawsuitActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;

    @BindView(R.id.rg_identity)
    RadioGroup rgIdentityView;

    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.ll_personal_layout)
    LinearLayout llPersonalLayout;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonalView;
    @BindView(R.id.rb_company)
    RadioButton rbCompanyView;
    //个人
    @BindView(R.id.et_username)
    EditText etUsernameView;
    @BindView(R.id.et_id_card)
    EditText etIdCardView;
    @BindView(R.id.et_phone)
    EditText etPhoneView;
    //公司
    @BindView(R.id.et_company_name)
    EditText etCompanyNameView;
    @BindView(R.id.et_phone_company)
    EditText etCompanyPhoneView;

    private String mId;
    private String mLawyerId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitleView.setText("请填写诉讼相关信息");
        Bundle bundle = getIntent().getExtras();
        // Reads the keys written by toThisActivity; without extras both ids stay null and reach
        // submitLawsuitOrder as null.
        if (bundle != null) {
            mId = bundle.getString("id");
            mLawyerId = bundle.getString("lawyer_id");
        }
    }

    /**
     * Stores id under "id" and lawyerId under "lawyer_id", the keys initView reads, so renaming
     * one side alone leaves the fields null.
     */
    public static void toThisActivity(Activity act, String id, String lawyerId) {
        Intent intent = new Intent(act, SubmitLawsuitActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("id", id);
        mBundle.putString("lawyer_id", lawyerId);
        intent.putExtras(mBundle);
        act.startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The listener fires only on later changes, so the first visible block comes from the
        // layout resource.
        rgIdentityView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_company, including -1 when the group is cleared, shows the
                // personal block; e.g. checking rb_personal sets the company block GONE and the
                // personal one VISIBLE.
                llCompanyLayout.setVisibility(checkedId == R.id.rb_company ? View.VISIBLE : View.GONE);
                llPersonalLayout.setVisibility(checkedId == R.id.rb_company ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_lawsuit;
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // Only the personal button is consulted: if it is unchecked, whether company is checked or
        // nothing is, the company branch runs.
        if (rbPersonalView.isChecked()) {
            String username = etUsernameView.getText().toString();
            String idCard = etIdCardView.getText().toString();
            String phone = etPhoneView.getText().toString();
            // Each failing check shows one prompt and returns, so an empty name is reported before
            // the id card is looked at.
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showShort("请输入个人姓名");
                return;
            }
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showShort("请输入身份证号码");
                return;
            }
            if (!XTextUtils.isCardId(idCard)) {
                ToastUtils.showShort("请输入正确的身份证号码");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("请输入联系方式");
                return;
            }
            if (!XTextUtils.isMobile(phone)) {
                ToastUtils.showShort("请输入正确的联系方式");
                return;
            }
            hideInputMethod();
            submitOrder(0, idCard, username, phone);
            return;
        }
        // Company fields are only checked for emptiness, and the id card argument is sent empty
        // with userType 1.
        String companyName = etCompanyNameView.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        }
        String companyPhone = etCompanyPhoneView.getText().toString();
        if (TextUtils.isEmpty(companyPhone)) {
            ToastUtils.showShort("请输入公司联系方式");
            return;
        }
        hideInputMethod();
        submitOrder(1, "", companyName, companyPhone);
    }

    //提交
    private void submitOrder(int userType, String id_card_number, String name, String phone) {
        showLoading();
        String user = SPUtils.getInstance().getString("user");
        // The fixed 5 is passed as-is; work runs on a new thread and is observed on the main
        // thread, so the callbacks can toast and finish.
        LawyerServiceImp.getInstance().submitLawsuitOrder(mLawyerId, mId, userType, id_card_number, name, phone, 5, user)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitLawsuitOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitLawsuitOrderResult result) {
                        dismissLoading();
                        // Only code 601 shows the success prompt and closes the screen; a null
                        // result or any other code just hides the loading indicator and leaves the
                        // form open.
                        if (result != null && result.getCode() == 601) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error ends the same way: loading hidden and one generic failure
                        // prompt.
                        dismissLoading();
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
