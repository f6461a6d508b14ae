package com.elrivio.lawyersystem.common.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Base Application: keeps the application Context for code that has none at hand.
 */
public class BaseApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Utils.init(this);
    }

    public static Context getContext() {
        return sContext;
    }
}
