// Stand-in for EasySP (com.white.easysp): typed put/get over the app's SharedPreferences file "EasySP".
package com.white.easysp;

import android.content.Context;
import android.content.SharedPreferences;

public class EasySP {
    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("EasySP", Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }
}
