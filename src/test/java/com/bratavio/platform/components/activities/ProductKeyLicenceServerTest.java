package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.R;
import com.bratavio.platform.license.services.LicenseInitializeService;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Product-key activation of a fresh install, from the licence panel to the licence server (a local
 * recorder here): the request is built from the install's licence file and the typed name, number
 * and e-mail, and sent; the server's answer is refused. One test in its own class: the first launch
 * starts the licence initialisation once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductKeyLicenceServerTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toastAfterClick(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first launch's licence initialisation, as the program starts it. */
    private static void runFirstRun() throws InterruptedException {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // The launcher's first start registers the receivers and modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent started = shadowOf(application).getNextStartedService();
        while (!LicenseInitializeService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(application).getNextStartedService();
        }
        LicenseInitializeService service = Robolectric.buildService(LicenseInitializeService.class, started)
                .create().startCommand(0, 1).get();
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aFreshInstallSendsAWellFormedKeyToTheLicenceServerAndShowsItsRefusal() throws Exception {
        List<String> received = new CopyOnWriteArrayList<>();
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "0".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        recorder.start();
        System.setProperty("bratavio.license.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        try {
            runFirstRun();
            Activity register = Robolectric.setupActivity(ScrTrialToRegistered.class);
            register.findViewById(R.id.layout_register_now).performClick();
            Activity home = Robolectric.buildActivity(ScrActivationHome.class, shadowOf(register).getNextStartedActivity()).setup().get();
            home.findViewById(R.id.activation_home_button1).performClick();
            ScrActivation1 keyScreen = Robolectric.buildActivity(ScrActivation1.class, shadowOf(home).getNextStartedActivity()).setup().get();
            View next = keyScreen.findViewById(R.id.activation_base_button);
            type(next.getRootView(), R.id.activation1_product_key_text, "ABCDE12345FGHIJ6789#");
            assertFalse(next.isEnabled());
            type(next.getRootView(), R.id.activation1_product_key_text, "ABCDE12345FGHIJ67890");
            next.performClick();

            ScrActivation2 details = Robolectric.buildActivity(ScrActivation2.class, shadowOf(keyScreen).getNextStartedActivity()).setup().get();
            View submit = details.findViewById(R.id.activation_base_button);
            View root = submit.getRootView();
            type(root, R.id.activation2_name, "Ann Lee");
            type(root, R.id.activation2_number, "+15551234567");
            type(root, R.id.activation2_email1, "ann@example");
            assertEquals(app.getString(R.string.msg_registration_email_invalid), toastAfterClick(submit));
            assertTrue(received.isEmpty());

            type(root, R.id.activation2_email1, "ann@example.com");
            type(root, R.id.activation2_email2, "ann@example.com");
            int shown = ShadowToast.shownToastCount();
            submit.performClick();
            for (int i = 0; i < 400 && ShadowToast.shownToastCount() == shown; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            String description = RegistrationManager.getRegisterStatus().getDescription();
            assertEquals(RegistrationManager.getRegisterStatus().iStatusCode + " " + description, 1, received.size());
            JSONObject user = new JSONObject(received.get(0)).getJSONObject("userInfo");
            assertEquals("Ann Lee", user.getString("UN"));
            assertEquals("+15551234567", user.getString("MN"));
            assertEquals("ann@example.com", user.getString("EM"));
            assertEquals(description == null || description.isEmpty()
                    ? app.getString(R.string.phone_msg_registration_failed) : description, ShadowToast.getTextOfLatestToast());
            assertFalse(LicenseState.isValid());
        } finally {
            recorder.stop(0);
            System.clearProperty("bratavio.license.url");
        }
    }
}
