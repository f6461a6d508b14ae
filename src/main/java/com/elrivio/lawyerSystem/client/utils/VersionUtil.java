package com.elrivio.lawyerSystem.client.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elrivio.lawyersystem.common.service.account.bean.ApkVersionn;

/**
 * Compares the installed version code with the one the server announces.
 */
public class VersionUtil {

    /**
     * True when the server's version code is higher than the installed one. A reply without an
     * app means no update.
     */
    public static boolean isUpdateApp(Activity activity, ApkVersionn apkVersionn) {
        if (apkVersionn == null || apkVersionn.getApp() == null) {
            return false;
        }
        return Integer.parseInt(apkVersionn.getApp().getCode()) > getVersionCode(activity);
    }

    private static long getVersionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Long.MAX_VALUE;
        }
    }
}
