/*
 * Runs an Android countdown and reports the remaining time to a callback as hours, minutes and
 * seconds. Each start overload first works out how many milliseconds are left until a target
 * moment and builds a timer for that span. It then either calls onFinish at once, when the target
 * is out of range, or starts the timer. The timer is kept in mTimer so onDestroy can cancel it. A
 * later start overwrites mTimer, so onDestroy can only cancel the most recent timer.
 */
package com.elrivio.lawyersystem.common.utils;

import android.os.CountDownTimer;

public class CountDownUtil {
    private CountDownTimer mTimer;
    private int interval = 1000;

    public void start(long currentSystemTime, int diffTime, OnCountDownCallBack callBack) {
        // diffTime is in minutes and interval is one second in milliseconds, so 5 minutes gives 5
        // * 60 * 1000 = 300000 ms.
        long totalTime = diffTime * 60 * interval;
        //传进来时间戳为10位秒时间戳转化为毫秒,13位忽略
        long millisecond = String.valueOf(currentSystemTime).length() == 13 ? 1 : interval;
        currentSystemTime = currentSystemTime * millisecond;

        long futureSystem = currentSystemTime + totalTime;

        long systemTime = System.currentTimeMillis();

        // The timer is built before the range check, so mTimer is set even when the countdown is
        // never started.
        mTimer = getTimer(futureSystem - systemTime, interval, callBack);
        //如果当前时间与起始时间相隔超过总时长 , 停止启动倒计时
        if (Math.abs(systemTime - currentSystemTime) > totalTime) {
            if (null != callBack) {
                callBack.onFinish();
            }
            return;
        }
        mTimer.start();
    }

    public void start(long endTimeStamp, OnCountDownCallBack callBack) {
        long systemTime = System.currentTimeMillis();
        mTimer = getTimer(endTimeStamp - systemTime, interval, callBack);
        if (endTimeStamp < systemTime) { //如果目标终止时间小于当前时间 , 停止启动倒计时
            if (null != callBack) {
                callBack.onFinish();
            }
            return;
        }
        mTimer.start();
    }

    private CountDownTimer getTimer(long futureSystemTime, long interval, OnCountDownCallBack callBack) {
        return new CountDownTimer(futureSystemTime, interval) {
            @Override
            public void onTick(long mis) {
                // mis / interval gives whole seconds: 3725000 ms is 3725 s, which is 62 minutes
                // and 5 seconds.
                int totalMinute = (int) (mis / interval / 60);   //总的分钟数
                int seconds = (int) (mis / interval % 60);      //秒数

                int hour = 0;       //小时
                // The test is strictly greater than 60, so exactly 60 minutes reports 0 hours and
                // 60 minutes, while 62 minutes reports 1 hour and 2 minutes.
                if (totalMinute > 60) {
                    hour = totalMinute / 60;
                    totalMinute = totalMinute % 60;
                }
                if (null != callBack) callBack.onProcess(hour, totalMinute, seconds);
            }

            @Override
            public void onFinish() {
                if (null != callBack) callBack.onFinish();
            }
        };
    }

    public void onDestroy() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int hour, int minute, int second);

        void onFinish();
    }
}
