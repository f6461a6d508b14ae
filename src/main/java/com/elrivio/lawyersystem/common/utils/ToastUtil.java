/*
 * Shows short toasts through the application context from BaseApp. toast creates a new Toast each
 * call. showToast goes through initToast, which reuses one cached instance and only updates its
 * text and duration.
 */
package com.elrivio.lawyersystem.common.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.elrivio.lawyersystem.common.app.BaseApp;

public class ToastUtil {
    /**
     * Created lazily by initToast and then kept for the life of the process.
     */
    private static Toast toast;
    @SuppressLint("ShowToast")
    public static void toast(String msg) {
        Toast.makeText(BaseApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private static Toast initToast(CharSequence text, int duration) {
        if (null == toast) {
            toast = Toast.makeText(BaseApp.getContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }
    /**
     * 复用同一个Toast实例，多次点击不累计时间
     */
    public static Toast showToast(String msg) {
        Toast t = initToast(msg, Toast.LENGTH_SHORT);
        t.show();
        return t;
    }
}
