package com.bratavio.sdk.cloudmessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.bratavio.core.ReportListener;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages: the FCM service stores a new token and hands a message's data to the registered listeners. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private static final class Recorder implements ReportListener {
        final List<Map<String, String>> maps = new ArrayList<>();
        String token;
        int code = -1;

        @Override public void onReportMap(Map<String, String> map) { maps.add(map); }
        @Override public void onReport(String id, int returnCode, String message) { token = id; code = returnCode; }
    }

    @Test
    public void newTokenIsStoredAndReportedWithCodeZero() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidFirebaseMessageService service = Robolectric.buildService(AndroidFirebaseMessageService.class).create().get();
        service.onNewToken("token-1");
        assertEquals("token-1", FcmFacade.getFcmId(app));

        // With a stored id, registering only tells the caller, with code 0.
        Recorder recorder = new Recorder();
        FcmFacade.registerFcm(app, recorder);
        assertEquals("token-1", recorder.token);
        assertEquals(0, recorder.code);
    }

    @Test
    public void messageDataReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        FcmRegistrationController.storeFcmId(app, "token-2");
        Recorder recorder = new Recorder();
        FcmFacade.registerFcm(app, recorder);

        AndroidFirebaseMessageService service = Robolectric.buildService(AndroidFirebaseMessageService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("campaign", "c1").build());

        assertEquals(1, recorder.maps.size());
        assertNotNull(recorder.maps.get(0));
        assertEquals("c1", recorder.maps.get(0).get("campaign"));
    }
}
