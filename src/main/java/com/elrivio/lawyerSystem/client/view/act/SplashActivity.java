/*
 * Entry screen that gates the app on a stored agreement flag and then routes the user. A first
 * launch shows an agreement dialog that cannot be cancelled, and accepting it initializes the SMS,
 * IM and database SDKs, saves the flag and opens login. Later launches initialize the same SDKs,
 * then go straight to MainActivity only when a stored authorization, auto-login and a previous IM
 * login are all present. Every other case opens LoginActivity after a 2-second delay.
 */
package com.elrivio.lawyerSystem.client.view.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jpush.sms.SMSSDK;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.elrivio.lawyerSystem.client.MainActivity;
import com.elrivio.lawyerSystem.client.R;
import com.elrivio.lawyerSystem.client.utils.easeim.DemoHelper;
import com.elrivio.lawyerSystem.client.utils.easeim.PreferenceManager;
import com.elrivio.lawyerSystem.client.utils.easeim.db.DemoDbHelper;
import com.elrivio.lawyersystem.common.mvp.view.act.BaseActivity;
import com.zackratos.ultimatebarx.library.UltimateBarX;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Mirrors the "agreement" preference read in initView.
     */
    private boolean agreeTag;

    @Override
    public boolean isStatusBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        UltimateBarX.with(this)
                .transparent()
                .applyStatusBar();
        // Defaults to false, so a fresh install or cleared data always shows the agreement dialog
        // first.
        agreeTag = SPUtils.getInstance().getBoolean("agreement", false);
        if (!agreeTag) {
            showAgreementDialog();
        } else {
            initSDK();
            // An empty stored authorization string means no session, which sends the user to
            // login.
            if (!SPUtils.getInstance().getString("authorization").isEmpty()) {
                if (DemoHelper.getInstance().getAutoLogin()) {
                    // Only when all three checks pass does the user skip login; each other branch
                    // posts the same 2000 ms delayed move to LoginActivity.
                    if (EMClient.getInstance().isLoggedInBefore()) {
                        inSystem();
                        // Groups and conversations are loaded right after the switch to
                        // MainActivity begins, on this thread.
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                    } else {
                        // The no-argument Handler posts to this thread's looper, so the splash
                        // layout stays visible for 2 seconds before login opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                inLogin();
                            }
                        }, 2000);
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inLogin();
                        }
                    }, 2000);
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        inLogin();
                    }
                }, 2000);
            }
        }
    }


    /**
     * Runs the SMS SDK setup, then the IM helper init, then opens the local database for
     * DemoHelper's current user; both the agreed path and the dialog's confirm path call it.
     */
    private void initSDK() {
        initJPush();
        initHx();
        DemoDbHelper.getInstance(SplashActivity.this).initDb(DemoHelper.getInstance().getCurrentUser());
    }


    private void initJPush() {
        SMSSDK.getInstance().initSdk(this);
        // 60000 ms, so SMS code requests are spaced 60 seconds apart.
        SMSSDK.getInstance().setIntervalTime(60000);
    }

    private void initHx() {
        PreferenceManager.init(this);
        EMLog.i("DemoApplication", "application initHx");
        DemoHelper.getInstance().init(this);
    }

    /**
     * The agreement dialog cannot be dismissed by back or by tapping outside it. Confirm needs the
     * checkbox ticked, cancel closes the app screen, and the two links open bundled HTML pages in
     * CommonWebActivity.
     */
    private void showAgreementDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_agreement, null, false);
        AlertDialog mdialog = new AlertDialog.Builder(this).setView(inflate).create();
        TextView txt_confirm = (TextView) inflate.findViewById(R.id.txt_confirm);
        TextView txt_cancle = (TextView) inflate.findViewById(R.id.txt_cancle);
        CheckBox cb_check = (CheckBox) inflate.findViewById(R.id.cb_check);
        TextView txt_agreement = (TextView) inflate.findViewById(R.id.txt_agreement);
        TextView txt_yisizhengce = (TextView) inflate.findViewById(R.id.txt_yisizhengce);
        mdialog.setCancelable(false);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unticked checkbox only shows a toast; nothing is saved and the dialog stays
                // open.
                if (!cb_check.isChecked()) {
                    ToastUtils.showShort("请阅读并同意协议政策");
                    return;
                }
                // SDKs are set up before the flag is saved, and a new agreement always leads to
                // login; the auto-login checks in initView do not run on this path.
                initSDK();
                SPUtils.getInstance().put("agreement", true);
                inLogin();
                mdialog.dismiss();
            }
        });
        txt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                mdialog.dismiss();
            }
        });
        txt_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, CommonWebActivity.class);
                // Loads a page bundled in the app's assets, so no network is needed to read it.
                intent.putExtra("url", "file:///android_asset/UserAgreement.html");
                startActivity(intent);
            }
        });
        txt_yisizhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, CommonWebActivity.class);
                intent.putExtra("url", "file:///android_asset/Agreement.html");
                startActivity(intent);
            }
        });
        mdialog.show();
    }

    /**
     * Finishing after the start removes the splash from the back stack, so back from login does
     * not return here.
     */
    private void inLogin() {
        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
        finish();
    }

    private void inSystem() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }
}
