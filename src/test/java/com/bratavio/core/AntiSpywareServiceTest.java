package com.bratavio.core;

import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;

/** Antispyware module (49): another app taking the camera raises the camera alert in the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AntiSpywareServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceHandle service;

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void tearDown() {
        if (service != null) service.stop();
        AntispywareSettings.setAntiSpywareEnabled(false);
        com.bratavio.mdrs.NotificationHelper.getInstance().removeById(context, AntispywareCameraNotification.IDENTIFIER);
    }

    @Test
    public void cameraTakenByAnotherAppPostsTheCameraAlert() {
        ShadowEnvironment.addExternalDir("sdcard");
        AntispywareSettings.setAntiSpywareEnabled(true);
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent("com.example.spy", System.currentTimeMillis() - 1000, UsageEvents.Event.ACTIVITY_RESUMED);
        service = AppController.getInstance().getDataManager().getEntry(49);
        service.start();

        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The host reports the camera as unavailable (taken) to the availability callbacks.
        shadowOf(cameras).removeCamera("0");
        shadowOf(Looper.getMainLooper()).idle();

        // The camera card is stacked into the drawer's alert notification.
        NotificationManager drawer = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(drawer).getNotification(BaseAlertNotification.IDENTIFIER_STACK_DEFAULT, 0));
    }

    @Test
    public void tappingTheCameraCardOpensTheAntispywareScreen() {
        assertTrue(shadowOf(new AntispywareCameraNotification("Spy", "1").getContentIntent(context)).isActivityIntent());
    }
}
