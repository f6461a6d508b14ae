/*
 * Displays a static screen from its layout, with a fixed title and a back button that closes the
 * activity; it loads no data.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitleView;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title is set in code here, not taken from the launching intent.
        tvTitleView.setText("忘记密码");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
