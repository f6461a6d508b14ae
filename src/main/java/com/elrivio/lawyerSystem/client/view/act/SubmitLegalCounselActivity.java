/*
 * Collects a personal or company party's details for a legal-counsel request against a lawyer
 * entry and sends them through submitAdvisorOrder. toThisActivity packs an id and a lawyer id into
 * the launch intent, initView reads them into mId and mLawyerId, and submitOrder sends both with
 * the chosen fields. The radio group listener shows either the personal or the company block.
 * onSubmit picks its branch from the personal radio button alone and stops at the first field that
 * fails. The request runs on a new thread, the result returns on the main thread, and code 601
 * closes the screen.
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

/**
 * 提交法律顾问
 */
public class SubmitLegalCounselActivity extends BaseActivity {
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

    @BindView(R.id.et_phone)
    EditText etPhoneView;

    //个人
    @BindView(R.id.et_username)
    EditText etUsernameView;
    @BindView(R.id.et_id_card)
    EditText etIdCardView;

    //公司
    @BindView(R.id.et_company_name)
    EditText etCompanyNameView;
    @BindView(R.id.et_company_agent)
    EditText etCompanyAgentView;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddressView;
    @BindView(R.id.et_company_phone)
    EditText etCompanyPhoneView;
    @BindView(R.id.et_company_fax)
    EditText etCompanyFaxView;

    /**
     * Stay null when the intent has no extras and then reach submitAdvisorOrder as null.
     */
    private String mId;
    private String mLawyerId;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
            mLawyerId = bundle.getString("lawyer_id");
        }
        tvTitleView.setText("请填写法律顾问相关信息");
    }


    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }


    /**
     * Writes the same two keys, "id" and "lawyer_id", that initView reads.
     */
    public static void toThisActivity(Activity act, String id, String lawyerId) {
        Intent intent = new Intent(act, SubmitLegalCounselActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("id", id);
        mBundle.putString("lawyer_id", lawyerId);
        intent.putExtras(mBundle);
        act.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit() {
        // If the personal button is unchecked, whether company is chosen or neither, the company
        // branch runs.
        if (rbPersonalView.isChecked()) {
            String username = etUsernameView.getText().toString();
            // Each field is read just before its check, and the first failure shows its prompt and
            // returns, so one tap gives at most one prompt.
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
            // The person is mapped into the company-shaped call: company name, address and fax go
            // empty, and the person's name fills the legal_agent slot.
            submitOrder(0, idCard, "", username, "", phone, "");
            return;
        }
        // Company checks run agent, company name, address, then phone with a mobile format check;
        // fax is never checked, so an empty fax is sent as an empty string.
        String agent = etCompanyAgentView.getText().toString();
        if (TextUtils.isEmpty(agent)) {
            ToastUtils.showShort("请输入法定代表人");
            return;
        }
        String companyName = etCompanyNameView.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入单位名称");
            return;
        }
        String address = etCompanyAddressView.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入地址");
            return;
        }
        String companyPhone = etCompanyPhoneView.getText().toString();
        if (TextUtils.isEmpty(companyPhone)) {
            ToastUtils.showShort("请输入联系方式");
            return;
        }
        if (!XTextUtils.isMobile(companyPhone)) {
            ToastUtils.showShort("请输入正确的联系方式");
            return;
        }
        String fax = etCompanyFaxView.getText().toString();
        submitOrder(1, "", companyName, agent, address, companyPhone, fax);
    }

    //提交
    private void submitOrder(int userType, String id_card_number, String company_name, String legal_agent, String company_address,
                             String phone, String fax) {
        showLoading();
        String user = SPUtils.getInstance().getString("user");
        // Argument order differs from this method's: user goes third, right after the two ids.
        LawyerServiceImp.getInstance().submitAdvisorOrder(mLawyerId, mId, user, userType, id_card_number, company_name, legal_agent, company_address, phone, fax)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SubmitLawsuitOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitLawsuitOrderResult result) {
                        dismissLoading();
                        // Only code 601 shows success and finishes; a null result or other code
                        // just hides the loading indicator and keeps the form open.
                        if (result != null && result.getCode() == 601) {
                            ToastUtils.showShort("提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error hides the loading indicator and shows one generic failure
                        // prompt.
                        dismissLoading();
                        ToastUtils.showShort("提交失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initListener() {
        super.initListener();
        rgIdentityView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rb_company, -1 included, shows the personal block; the
                // listener only reacts to changes, so the starting state comes from the layout.
                llCompanyLayout.setVisibility(checkedId == R.id.rb_company ? View.VISIBLE : View.GONE);
                llPersonalLayout.setVisibility(checkedId == R.id.rb_company ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id looked up in SubmitLegalCounselActivity_ViewBinding,
        // or those lookups throw.
        return R.layout.activity_submit_legal_counse;
    }
}
