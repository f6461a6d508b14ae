package com.elrivio.lawyerSystem.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Starts the backend stand-in once per test JVM and drives the main looper. */
public final class TestSupport {

    private static BackendServer server;

    private TestSupport() {
    }

    /** Points HttpClientImp at the in-process backend stand-in. */
    public static synchronized void useBackend() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("lawyer.baseUrl", "http://127.0.0.1:" + server.port() + "/");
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
