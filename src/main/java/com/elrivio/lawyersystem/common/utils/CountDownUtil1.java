/*
 * Works the same way as the hours-minutes-seconds countdown, but also splits the remaining time
 * into days before reporting it. The start overloads compute the milliseconds left and either call
 * onFinish right away or start the timer. The timer stays in mTimer until onDestroy cancels it,
 * and each start replaces that field.
 */
package com.elrivio.lawyersystem.common.utils;

import android.os.CountDownTimer;

public class CountDownUtil1 {
    private CountDownTimer mTimer;
    private int interval = 1000;

    public void start(long currentSystemTime, int diffTime, OnCountDownCallBack callBack) {
        // The cast to long comes before the multiplication, so the minutes-to-milliseconds product
        // is computed in long arithmetic.
        long totalTime = (long) diffTime * 60 * interval;
        //传进来时间戳为10位秒时间戳转化为毫秒,13位忽略
        long millisecond = String.valueOf(currentSystemTime).length() == 13 ? 1 : interval;
        // A 10-digit value is taken as seconds and scaled by 1000; a 13-digit value is already
        // milliseconds and is kept as is.
        currentSystemTime = currentSystemTime * millisecond;

        long futureSystem = currentSystemTime + totalTime;

        long systemTime = System.currentTimeMillis();

        // The timer is created before the range check, so mTimer is set even on the paths that
        // return early.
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
                //总的分钟数
                int totalMinute = (int) (mis / interval / 60);
                //剩余秒
                int seconds = (int) (mis / interval % 60);
                //剩余小时
                int totalHour = 0;
                // Strictly greater than 60: 62 minutes becomes 1 hour 2 minutes, but 60 minutes
                // stays 0 hours 60 minutes.
                if (totalMinute > 60) {
                    totalHour = totalMinute / 60;
                    totalMinute = totalMinute % 60;
                }
                // 剩余天
                int totalDay = 0;
                // Strictly greater than 24: 50 hours becomes 2 days 2 hours, but exactly 24 hours
                // stays 0 days 24 hours.
                if (totalHour > 24) {
                    totalDay = totalHour / 24;
                    totalHour = totalHour % 24;
                }
                // The callback receives day first, then hour, minute and second.
                if (null != callBack) callBack.onProcess(totalDay, totalHour, totalMinute, seconds);
            }

            @Override
            public void onFinish() {
                if (null != callBack) callBack.onFinish();
            }
        };
    }

    /**
     * After the timer is cancelled the field is cleared, so a second call does nothing.
     */
    public void onDestroy() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public interface OnCountDownCallBack {
        void onProcess(int day, int hour, int minute, int second);

        void onFinish();
    }
}
