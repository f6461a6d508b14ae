package com.elrivio.lawyerSystem.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.BackendServer;
import stubserver.OrderStates;

/** Starts the backend stand-in for each test and drives the main looper. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /** Points HttpClientImp at a fresh backend stand-in (seed data only), with no stored preferences. */
    public static synchronized void useBackend() {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start(0);
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        // SPUtils keeps its SharedPreferences in a static field across tests.
        SPUtils.getInstance().clear();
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

    /** Sets the phone's newest drafting or contract-template order to a paid or finished status, in the stand-in's store. */
    public static void setNewestOrderStatus(String phone, boolean contract, int status) {
        OrderStates.setNewest(server, phone, contract, status);
    }

    /** Lays the view out tall enough for every row of its lists. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 30000);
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

    /** Runs the main looper until the condition holds (work posted from Rx threads), or fails. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
