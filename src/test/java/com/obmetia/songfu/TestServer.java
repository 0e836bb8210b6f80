package com.obmetia.songfu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import songfu.server.FakeServer;

/** Starts the backend replacement on a free loopback port for a test and points the app at it. */
public final class TestServer {

    private TestServer() {
    }

    public static FakeServer start() throws Exception {
        FakeServer server = FakeServer.start(0);
        MyConfig.BASE_URL = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
