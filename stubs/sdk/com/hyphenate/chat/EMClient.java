// Stand-in for the IM SDK's EMClient: an in-process chat service with no server. Login accepts any
// non-empty user name and password (the backend hands them out) and is remembered in
// SharedPreferences; messages are kept in memory by the chat manager.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private static final String KEY_USER = "current_user";

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private SharedPreferences prefs;
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Opens the service's preferences, bringing back the user of an earlier login. */
    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("em_client", Context.MODE_PRIVATE);
        currentUser = prefs.getString(KEY_USER, null);
    }

    public void login(String userName, String password, EMCallBack callBack) {
        if (prefs == null) {
            callBack.onError(1, "chat service not initialised");
        } else if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            callBack.onError(2, "invalid user name or password");
        } else {
            currentUser = userName;
            prefs.edit().putString(KEY_USER, userName).apply();
            callBack.onSuccess();
        }
    }

    /** Forgets the user and drops the conversations held in memory. */
    public void logout(EMCallBack callBack) {
        currentUser = null;
        chatManager.clear();
        if (prefs != null) {
            prefs.edit().remove(KEY_USER).apply();
        }
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }
}
