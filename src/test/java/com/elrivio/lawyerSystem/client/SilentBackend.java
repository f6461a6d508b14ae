package com.elrivio.lawyerSystem.client;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A backend on this machine that takes requests and answers none: a request sent to it stays on
 * its way until close(), which then makes it fail. Tests use it (failAfter) to leave or change a
 * screen while its request is still running.
 */
final class SilentBackend implements AutoCloseable {

    private final ServerSocket server;
    private final List<Socket> taken = new ArrayList<>();

    private SilentBackend() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    synchronized (taken) {
                        taken.add(s);
                    }
                }
            } catch (IOException closed) {
                // close() ends the loop.
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * Runs start with every request sent here, and once count of them wait, runs then with the
     * backend stand-in back in place. The waiting requests fail after that, and their callbacks
     * get time to run. Returns what was thrown uncaught meanwhile (an Rx error nobody was left to
     * take ends an Android app).
     */
    static List<Throwable> failAfter(int count, Runnable start, Runnable then) throws Exception {
        String backend = System.getProperty("lawyer.baseUrl");
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
        try (SilentBackend silent = new SilentBackend()) {
            System.setProperty("lawyer.baseUrl", silent.url());
            start.run();
            TestSupport.waitUntil(() -> silent.waiting() >= count);
            System.setProperty("lawyer.baseUrl", backend);
            then.run();
            silent.close();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setProperty("lawyer.baseUrl", backend);
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        return uncaught;
    }

    private String url() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    private int waiting() {
        synchronized (taken) {
            return taken.size();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        synchronized (taken) {
            for (Socket s : taken) {
                s.close();
            }
        }
    }
}
