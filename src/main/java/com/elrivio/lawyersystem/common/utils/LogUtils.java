package com.elrivio.lawyersystem.common.utils;

import android.util.Log;

public class LogUtils {

    // 按长度分段输出日志
    public static void log(String TAG, String msg) {
        // Each chunk plus the tag stays within 2001 characters. For example, a 10-character tag
        // gives chunks of 1991 characters.
        int p = 2001 - TAG.length();
        int length = msg.length();
        while (length > p) {
            String tmp = msg.substring(0, p);
            msg = msg.substring(p);
            Log.i(TAG, tmp);
            length = msg.length();
        }
        Log.i(TAG, msg);
    }
}
