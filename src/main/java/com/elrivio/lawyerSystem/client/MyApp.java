/*
 * Application class that starts the JPush SMS SDK, the Hyphenate chat helpers and the local
 * database when the process starts. It does this only once the stored "agreement" preference is
 * true.
 */
package com.elrivio.lawyerSystem.client;

import cn.jpush.sms.SMSSDK;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.util.EMLog;
import com.elrivio.lawyerSystem.client.utils.easeim.DemoHelper;
import com.elrivio.lawyerSystem.client.utils.easeim.PreferenceManager;
import com.elrivio.lawyerSystem.client.utils.easeim.db.DemoDbHelper;
import com.elrivio.lawyersystem.common.app.BaseApp;

public class MyApp extends BaseApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Once consent is stored, a process restored into any screen has its SDKs too.
        if (SPUtils.getInstance().getBoolean("agreement", false)) {
            initSDK();
        }
    }

    private void initSDK() {
        // The database is opened for the user that DemoHelper reports after initHx has run its
        // init.
        initJPush();
        initHx();
        DemoDbHelper.getInstance(this).initDb(DemoHelper.getInstance().getCurrentUser());
    }

    private void initJPush() {
        SMSSDK.getInstance().initSdk(this);
        // An interval of 60000 ms means 60 seconds between SMS sends.
        SMSSDK.getInstance().setIntervalTime(60000L);
    }

    private void initHx() {
        PreferenceManager.init(MyApp.this);
        EMLog.i("DemoApplication", "application initHx");
        DemoHelper.getInstance().init(MyApp.this);
    }
}
