package com.bratavio.platform.rdm.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.PayloadCodec;
import com.bratavio.platform.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Console sign-up: the screen opens and its submit (proceed) button follows the three input fields. */
@RunWith(RobolectricTestRunner.class)
public class MetaProtectSignUpTest {
    /** A device has a signed-in Google account; Robolectric has none, so the test signs one in through the app. */
    private static void signIn() {
        com.bratavio.platform.mobile.libservice.LibraryHolder.getLibrary().getSignInManager().setSignedInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "user@mail.example", "User",
                        null, null, null, 0L, "1", new java.util.HashSet<>()));
    }
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("bratavio.server.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void anUnregisteredInstallAsksNothingAndSendsTheFilledForm() throws Exception {
        Map<String, String> requests = new ConcurrentHashMap<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/rsvc/deviceapi/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            try {
                requests.put(exchange.getRequestURI().getPath(), PayloadCodec.decrypt(new JSONObject(body).getString("encReq")));
            } catch (Exception e) {
                requests.put(exchange.getRequestURI().getPath(), body);
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        System.setProperty("bratavio.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        signIn();
        // No console token is stored: the form is still sent.

        Activity activity = Robolectric.buildActivity(MetaProtectSignUpActivity.class).setup().get();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // No product key: the registration check asks nothing.
        assertTrue(String.valueOf(requests), requests.isEmpty());

        ((EditText) activity.findViewById(R.id.emailIdEditText)).setText("user@mail.example");
        ((EditText) activity.findViewById(R.id.passwordEditText)).setText("abc123!@");
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText("abc123!@");
        activity.findViewById(R.id.proceedButton).performClick();
        for (int i = 0; i < 50 && requests.isEmpty(); i++) Thread.sleep(100);
        String sent = null;
        for (Map.Entry<String, String> request : requests.entrySet()) {
            if (request.getKey().contains("createUserAccount")) sent = request.getValue();
        }
        assertNotNull(String.valueOf(requests), sent);
        assertTrue(sent, sent.contains("user@mail.example"));
        assertNull(requests.get("/rsvc/deviceapi/userAccount/checkProductKey/v1.2"));
    }

    @Test
    public void submitNeedsEmailAndBothPasswords() {
        signIn();
        Activity activity = Robolectric.buildActivity(MetaProtectSignUpActivity.class).setup().get();
        View submit = activity.findViewById(R.id.proceedButton);
        assertNotNull(submit);
        EditText email = activity.findViewById(R.id.emailIdEditText);
        EditText password = activity.findViewById(R.id.passwordEditText);
        EditText confirm = activity.findViewById(R.id.confirmPasswordEditText);

        email.setText("user@mail.example");
        password.setText("abc123!@");
        confirm.setText("abc123!@");
        assertTrue(submit.isEnabled());

        password.setText("");
        assertFalse(submit.isEnabled());
    }

    @Test
    public void borderStaysGreenWhenACharacterIsDeleted() {
        signIn();
        Activity activity = Robolectric.buildActivity(MetaProtectSignUpActivity.class).setup().get();
        EditText email = activity.findViewById(R.id.emailIdEditText);
        email.setText("user@mail.example");
        email.getText().delete(email.length() - 1, email.length());
        assertSame(activity.getDrawable(R.drawable.rect_bg_gray_border_green).getConstantState(),
                email.getBackground().getConstantState());
    }

    @Test
    public void passwordAndEmailRules() {
        MetaProtectViewModel model = new MetaProtectViewModel(
                org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(model.isPasswordValid("abc123!@"));
        assertFalse(model.isPasswordValid("abcdefgh"));
        assertTrue(model.isEmailValid("user@mail.example"));
        assertFalse(model.isEmailValid("user@"));
    }
}
