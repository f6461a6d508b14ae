package com.elrivio.lawyerSystem.client.utils.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.elrivio.lawyerSystem.client.view.act.LoginActivity;

/**
 * Receives "try_login" (sent when the backend rejects the token) and restarts the app at the login
 * screen, dropping every screen behind it.
 */
public class TryLoginBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtils.showShort("登录已失效，请重新登录");
        Intent login = new Intent(context, LoginActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(login);
    }
}
