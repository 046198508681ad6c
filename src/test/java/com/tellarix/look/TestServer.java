package com.tellarix.look;

import android.os.Looper;

import com.tellarix.look.server.ShopServer;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in once and points the app's base-URL setting at it (call it from
 * {@code @BeforeClass}, before the application starts); waits for replies on the main looper.
 */
public final class TestServer {
    private static ShopServer server;

    public static ShopServer start() throws Exception {
        if (server == null) {
            server = new ShopServer().start();
        }
        System.setProperty("look.base_url", server.baseUrl());
        return server;
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the screen");
            }
            Thread.sleep(10);
        }
    }
}
