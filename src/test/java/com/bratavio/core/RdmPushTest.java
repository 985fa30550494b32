package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.bratavio.sdk.cloudmessage.AndroidFirebaseMessageService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The console module (15): registered at the start, and on an unpaid install a console push finds no listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RdmPushTest {
    @After
    public void clearOtp() {
        RdmController.savePushOtp(null);
    }

    @Test
    public void unpaidInstallLeavesConsolePushUnhandled() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppController.getInstance().getDataManager().getEntry(15) instanceof RdmService);
        assertFalse(AppController.getInstance().isServiceRunning(15));

        AndroidFirebaseMessageService fcm = Robolectric.buildService(AndroidFirebaseMessageService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("console@fcm.googleapis.com")
                .addData("payload", "{\"OTP\":\"4821\",\"OTP_CHAR\":\"A\"}").build());
        shadowOf(Looper.getMainLooper()).idle();
        String otp = PreferenceStore.getString3(RuntimeEnvironment.getApplication(), "Mobsec", "PREF_PUSH_OTP", null);
        assertNull(otp);
    }

    @Test
    public void moduleTakesOnlyTextPushEvents() {
        RdmService module = new RdmService();
        assertEquals(4, module.onEvent(37, Integer.valueOf(7)));
        assertEquals(3, module.onEvent(35, "{\"OTP\":\"4821\"}"));
        assertNull(PreferenceStore.getString3(RuntimeEnvironment.getApplication(), "Mobsec", "PREF_PUSH_OTP", null));
    }

    @Test
    public void applicationCommandWithoutActionIsIgnored() throws Exception {
        new PushCommandHandler().processRequest(new RdmRequest(1, new JSONObject("{\"requestToken\":\"t1\"}")));
    }
}
