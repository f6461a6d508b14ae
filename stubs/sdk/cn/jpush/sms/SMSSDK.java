// Stand-in for the SMS-code SDK (cn.jpush.sms): issues a random 6-digit code per phone (logged under tag "SMSSDK" instead of texted), enforces the request interval and checks codes.
package cn.jpush.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import cn.jpush.sms.listener.SmscheckListener;
import cn.jpush.sms.listener.SmscodeListener;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SMSSDK {
    private static final SMSSDK INSTANCE = new SMSSDK();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sentAt = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long intervalTime = 60000;

    public static SMSSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context) {
        // Nothing to set up: codes are kept in this process.
    }

    public synchronized void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public synchronized void getSmsCodeAsyn(String phone, String tempId, SmscodeListener listener) {
        long now = SystemClock.elapsedRealtime();
        Long last = sentAt.get(phone);
        if (last != null && now - last < intervalTime) {
            long wait = (intervalTime - (now - last) + 999) / 1000;
            post(() -> listener.getCodeFail(2996, "获取验证码过于频繁，请" + wait + "秒后再试"));
            return;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        sentAt.put(phone, now);
        Log.i("SMSSDK", "verification code for " + phone + " (template " + tempId + "): " + code);
        String uuid = UUID.randomUUID().toString();
        post(() -> listener.getCodeSuccess(uuid));
    }

    public synchronized void checkSmsCodeAsyn(String phone, String code, SmscheckListener listener) {
        // The code is checked against the one kept in this process, whereas the real SDK has its
        // SMS service verify it.
        String issued = codes.get(phone);
        if (issued == null) {
            post(() -> listener.checkCodeFail(3001, "请先获取验证码"));
        } else if (issued.equals(code)) {
            post(() -> listener.checkCodeSuccess(code));
        } else {
            post(() -> listener.checkCodeFail(3002, "验证码错误"));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
