package com.ellanor.caigou;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** Test support: one backend stand-in per test JVM, pointed at by Constants.HOST, and main-looper waits. */
public final class Backend {

    private static ShopServer server;

    private Backend() {
    }

    /** Starts the stand-in on a free port once; call before the app first reads Constants.HOST. */
    public static synchronized ShopServer get() {
        if (server == null) {
            try {
                server = new ShopServer();
                System.setProperty("caigou.host", "http://127.0.0.1:" + server.start(0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run through the given virtual time, e.g. a splash delay. */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }
}
