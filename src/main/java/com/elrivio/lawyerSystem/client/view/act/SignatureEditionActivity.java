/*
 * Full-screen signature pad: the window drops its title bar and goes full screen before the layout
 * is given, and ImmersionBar then sets a transparent-style bar with dark icons. The close control
 * wipes the drawing, and back closes the screen.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.widgets.SignatureView;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;

public class SignatureEditionActivity extends BaseActivity {

    @BindView(R.id.sv_signature)
    SignatureView svSignatureView;
    @BindView(R.id.tv_title)
    TextView tvTitleView;

    /**
     * Returns false for the base class's status-bar switch; the bar is set up in initView through
     * ImmersionBar instead.
     */
    @Override
    public boolean isStatusBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        // Android only accepts requestWindowFeature before the content view is set, so the window
        // setup sits here rather than in initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        return R.layout.activity_signature_editon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        tvTitleView.setText("签字板");
    }

    /**
     * Clears the drawn signature; despite the id, this does not close the screen.
     */
    @OnClick(R.id.tv_close)
    public void onClose() {
        svSignatureView.clear();
    }

    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }

}
