/*
 * Keeps one process-wide SharedPreferences wrapper for the chat auto-login flag; init builds it
 * once and ignores later calls, so the first Context given wins.
 */
package com.elrivio.lawyerSystem.client.utils.easeim;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings of the app, in SharedPreferences. init must run before getInstance.
 */
public class PreferenceManager {
    private static final String PREFERENCE_NAME = "saveInfo";
    private static final String KEY_AUTO_LOGIN = "auto_login";

    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        // The application context is stored so the singleton holds no Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
    }

    public static PreferenceManager getInstance() {
        // Returns null until init has run.
        return instance;
    }

    public void setAutoLogin(boolean autoLogin) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN, autoLogin).apply();
    }

    public boolean getAutoLogin() {
        // False when the flag was never written.
        return preferences.getBoolean(KEY_AUTO_LOGIN, false);
    }
}
