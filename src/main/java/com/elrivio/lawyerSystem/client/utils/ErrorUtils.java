package com.elrivio.lawyerSystem.client.utils;

import com.alibaba.fastjson.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a request failure into a Chinese message for a toast.
 */
public class ErrorUtils {

    // HttpClientImp reports a non-2xx reply as an IOException "HTTP <code> <path>".
    private static final Pattern HTTP_ERROR = Pattern.compile("^HTTP (\\d{3})\\b.*");

    public static String errorHandle(Throwable e) {
        if (e == null) {
            return "未知错误";
        }
        // Timeouts are InterruptedIOException (SocketTimeoutException is one).
        if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof InterruptedIOException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof JSONException || e instanceof NumberFormatException || e instanceof ClassCastException) {
            return "数据解析错误";
        }
        String message = e.getMessage();
        if (message != null) {
            Matcher matcher = HTTP_ERROR.matcher(message);
            if (matcher.matches()) {
                return "服务器错误(" + matcher.group(1) + ")";
            }
            if (message.equals("token invalid")) {
                return "登录已失效，请重新登录";
            }
            return message;
        }
        return "未知错误";
    }
}
