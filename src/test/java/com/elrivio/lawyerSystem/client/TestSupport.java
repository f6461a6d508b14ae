package com.elrivio.lawyerSystem.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubserver.BackendServer;
import stubserver.OrderStates;

/** Starts the backend stand-in for each test and drives the main looper. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /** Points HttpClientImp at a fresh backend stand-in (seed data only), with no stored preferences and no held requests. */
    public static synchronized void useBackend() {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(0);
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        // SPUtils keeps its SharedPreferences in a static field across tests.
        SPUtils.getInstance().clear();
        RxJavaPlugins.setNewThreadSchedulerHandler(null);
        // ButterKnife's click debounce flag is static too, and stays off when an earlier test ended
        // before the main looper ran the post that resets it.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the action with the backend unreachable, then points the app back at the stand-in. */
    public static void offline(Runnable action) {
        String backend = System.getProperty("lawyer.baseUrl");
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:9/");
        try {
            action.run();
        } finally {
            System.setProperty("lawyer.baseUrl", backend);
        }
    }

    /** Sets the phone's newest drafting or contract-template order to a paid or finished status, in the stand-in's store. */
    public static void setNewestOrderStatus(String phone, boolean contract, int status) {
        OrderStates.setNewest(server, phone, contract, status);
    }

    /**
     * Holds back the n-th request (0-based) that screens start on Schedulers.newThread() from now on, as a slow
     * network would; the others run at once. Running the returned task sends it on this thread and posts its reply
     * to the main looper.
     */
    public static Runnable holdRequest(int n) {
        AtomicInteger count = new AtomicInteger();
        Runnable[] held = new Runnable[1];
        Scheduler scheduler = Schedulers.from(task -> {
            if (count.getAndIncrement() == n) {
                held[0] = task;
            } else {
                new Thread(task).start();
            }
        });
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> scheduler);
        return () -> held[0].run();
    }

    /** What RxJava reports from now on as undeliverable, such as an observer that threw on the main looper. */
    public static List<Throwable> rxErrors() {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        return errors;
    }

    /** Lays the view out tall enough for every row of its lists. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 30000);
    }

    /** The rows the list shows, after laying it out tall enough for all of them. */
    public static List<View> rows(RecyclerView rv) {
        layout(rv);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** The shown TextView with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text where a user would: on it or on the nearest clickable parent. */
    public static void click(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no text " + text);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The next screen the activity starts, once it has started one. */
    public static Intent waitForStart(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs the phone in as LoginActivity does: the token under "authorization", the user id under "user". */
    public static String login(String phone) {
        LawyerServiceImp service = LawyerServiceImp.getInstance();
        SPUtils.getInstance().put("authorization", service.login(phone).blockingFirst().getData().getUsertoken());
        String user = service.getSingleMessage().blockingFirst().getUserId();
        SPUtils.getInstance().put("user", user);
        return user;
    }

    /** The latest toast's text, once the main looper has shown it. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // ToastUtils shows its text in a custom view.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Runs the main looper until the condition holds (work posted from Rx threads), or fails; the
     * clock moves on 50 ms a pass, so delayed work (refresh animations) runs too.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
