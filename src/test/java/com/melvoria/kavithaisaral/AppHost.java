/*
 * Shared static setup for the Robolectric tests. start must run before a test touches the network;
 * withServerDown and waitFor then work on the server it made.
 */
package com.melvoria.kavithaisaral;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvoria.kavithaisaral.network.RetrofitClient;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import webservice.KavithaiServer;

/**
 * What the host does for the tests: one web service replacement for the whole run (RetrofitClient
 * reads AppUrls once), the app pointed at it as the splash points it, and the main looper idled
 * while replies come in.
 */
public class AppHost {
    public static final File DATA = new File("stubs/webservice/data");
    public static KavithaiServer server;

    public static void start() throws IOException {
        // Made only once per JVM, since RetrofitClient keeps the first URLs it read.
        if (server == null) {
            server = new KavithaiServer(DATA, 0);
            server.pointAppHere();
        }
        // Reset on every start because tests such as SplashActivityTest overwrite these fields.
        AppUrls.baseUrl = AppUrls.siteUrl = server.url();
        AppUrls.imagesUrl = server.url() + "images/";
        assertTrue(RetrofitClient.imageBaseUrl.startsWith(server.url()));
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Runs steps with the server stopped, then starts it again on the same port. */
    public static void withServerDown(Steps steps) throws Exception {
        // Read before stopping so the new server reuses the port that the client's URLs already
        // name.
        int port = URI.create(server.url()).getPort();
        server.stop();
        try {
            steps.run();
        } finally {
            // In finally, so a failing step still leaves a server for later tests.
            server = new KavithaiServer(DATA, port);
        }
    }

    /** Idles the main looper in small steps until done holds, for at most about five seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give about 5 s. The sleep lets network threads reply, and idleFor
        // runs the callbacks they post.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
