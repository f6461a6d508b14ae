package com.elrivio.lawyersystem.common.app;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Base Application: keeps the application Context for code that has none at hand, and tells
 * RxJava what to do with an error that no observer is left to take.
 */
public class BaseApp extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Utils.init(this);
        // A request disposed with its screen (BaseActivity, BaseFragment) may still fail, often
        // because the dispose interrupted it; that failure has no one left to tell and is dropped
        // instead of ending the app. Any other undelivered error goes to the thread's handler.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                if (e instanceof UndeliverableException
                        && (e.getCause() instanceof IOException || e.getCause() instanceof InterruptedException)) {
                    return;
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        });
    }

    public static Context getContext() {
        return sContext;
    }
}
