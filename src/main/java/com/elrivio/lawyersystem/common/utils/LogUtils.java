/*
 * Splits a long message into consecutive chunks and logs each one at info level under the same
 * tag.
 */
package com.elrivio.lawyersystem.common.utils;

import android.util.Log;

public class LogUtils {

    // 按长度分段输出日志
    public static void log(String TAG, String msg) {
        // The chunk size shrinks as the tag grows: a 10-character tag gives 1991-character chunks,
        // so a 4000-character message logs 1991, 1991, then 18 characters.
        int chunkLength = 2001 - TAG.length();
        int length = msg.length();
        while (length > chunkLength) {
            String chunk = msg.substring(0, chunkLength);
            msg = msg.substring(chunkLength);
            Log.i(TAG, chunk);
            length = msg.length();
        }
        Log.i(TAG, msg);
    }
}
