package com.bratavio.platform.mobile.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.bratavio.platform.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The filled form goes through HomeViewModel.submitFeedback to save-feedback; a SUCCESS answer thanks the user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FeedbackActivityTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("bratavio.server.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void sendingTheFormPostsItAndThanksTheUser() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rsvc/deviceapi/save-feedback", exchange -> {
            posted.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"STATUS\":\"SUCCESS\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        System.setProperty("bratavio.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        ShadowEnvironment.addExternalDir("sdcard"); // the home view model reads the permission states
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RatingBar) screen.findViewById(R.id.feedback_rating)).setRating(4);
        ((EditText) screen.findViewById(R.id.feedback_text)).setText("Scans are quick");
        screen.findViewById(R.id.feedback_send).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(posted.get(), posted.get().contains("\"rating\":\"4\"") && posted.get().contains("Scans are quick"));
        assertEquals(screen.getString(R.string.feedback_thanks_message), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnreachableServerLeavesTheFormOpenWithTheFailure() throws Exception {
        int port;
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) { port = closed.getLocalPort(); }
        System.setProperty("bratavio.server.url", "http://127.0.0.1:" + port + "/");
        ShadowEnvironment.addExternalDir("sdcard");
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        screen.findViewById(R.id.feedback_send).performClick();
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(screen.getString(R.string.fail_submit_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing() && screen.findViewById(R.id.feedback_send).isEnabled());
    }
}
