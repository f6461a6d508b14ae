package com.elrivio.lawyersystem.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main looper: onTick every countDownInterval while at least one interval is
 * left (with the time left), then onFinish. Callbacks may touch views.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mStopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
            } else if (left < mCountDownInterval) {
                mHandler.postDelayed(this, left);
            } else {
                long tickStart = SystemClock.elapsedRealtime();
                onTick(left);
                long delay = mCountDownInterval - (SystemClock.elapsedRealtime() - tickStart);
                mHandler.postDelayed(this, Math.max(delay, 0));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    /** Starts, or restarts, the count from the full duration. */
    public CountDownTimer start() {
        mHandler.removeCallbacks(mTick);
        mStopTime = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }
}
