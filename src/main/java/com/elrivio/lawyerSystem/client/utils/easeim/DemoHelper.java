package com.elrivio.lawyerSystem.client.utils.easeim;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * Starts the IM SDK and keeps the app's chat state: auto-login, the current user, user names for the
 * UI kit.
 */
public class DemoHelper {
    private static DemoHelper instance;
    private Context context;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * Runs once per process, after PreferenceManager.init. Every new message makes MainActivity
     * recount the unread messages through the "unreadMsgCount" broadcast.
     */
    public synchronized void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        EMClient.getInstance().init(this.context);
        EaseIM.getInstance().setUserProvider(this::getUserInfo);
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                LocalBroadcastManager.getInstance(DemoHelper.this.context).sendBroadcast(new Intent("unreadMsgCount"));
            }
        });
    }

    public String getCurrentUser() {
        return EMClient.getInstance().getCurrentUser();
    }

    public boolean getAutoLogin() {
        return PreferenceManager.getInstance().getAutoLogin();
    }

    public void setAutoLogin(boolean autoLogin) {
        PreferenceManager.getInstance().setAutoLogin(autoLogin);
    }

    /**
     * Logs out of the IM SDK and turns auto-login off. unbindDeviceToken: no push token is bound to
     * the in-process chat service, so there is nothing to unbind.
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        setAutoLogin(false);
        EMClient.getInstance().logout(callback);
    }

    /** The user with the nickname the IM SDK knows for it, if any. */
    public EaseUser getUserInfo(String username) {
        EaseUser user = new EaseUser(username);
        EMUserInfo info = EMClient.getInstance().userInfoManager().getUserInfo(username);
        if (info != null) {
            user.setNickname(info.getNickName());
        }
        return user;
    }
}
